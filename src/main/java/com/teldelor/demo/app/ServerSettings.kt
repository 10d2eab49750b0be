package com.teldelor.demo.app

/**
 * Where the app finds its servers. The system properties win: "eventapp.server", the base of the
 * backend (REST API under /api/, ip lookup under /json), and "eventapp.socket", the event
 * websocket. Without them the settings asset's addresses stand, and without those the local
 * stand-in server of stubs/server (http://127.0.0.1:8089, websocket on 8090).
 */
object ServerSettings {
    const val SERVER_PROPERTY = "eventapp.server"
    const val SOCKET_PROPERTY = "eventapp.socket"
    private const val LOCAL_SERVER = "http://127.0.0.1:8089"
    private const val LOCAL_SOCKET = "ws://127.0.0.1:8090/socket"

    private val server: String? get() = System.getProperty(SERVER_PROPERTY)?.trimEnd('/')

    fun apiUrl(fromSettings: String): String =
        server?.let { "$it/api/" } ?: fromSettings.ifEmpty { "$LOCAL_SERVER/api/" }

    fun socketUrl(fromSettings: String): String =
        System.getProperty(SOCKET_PROPERTY) ?: fromSettings.ifEmpty { LOCAL_SOCKET }

    /** The indoor maps SDK's backend (MapsApi of stubs/server), for its base URL network option. */
    val mapsUrl: String get() = (server ?: LOCAL_SERVER) + "/maps"

    /** A social network's public API at its host; with the backend set, the backend's stand-in of it. */
    fun socialApiUrl(host: String): String = server?.let { "$it/social/$host/" } ?: "https://$host/"

    /** A calendar service's address (CalendarConstants); with the backend set, the backend's stand-in of it. */
    fun calendarApiUrl(url: String): String = server?.let { url.replaceFirst("https://", "$it/calendar/") } ?: url

    /** The client's ip lookup (ip-api's "json" call). */
    val ipApiUrl: String get() = (server ?: LOCAL_SERVER) + "/"
}
