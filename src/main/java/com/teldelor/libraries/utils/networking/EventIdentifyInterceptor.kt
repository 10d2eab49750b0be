package com.teldelor.libraries.utils.networking

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the current event and place to every request as the event_id and place_id query
 * parameters. A null id adds nothing; updateEvent changes the ids for later requests.
 */
class EventIdentifyInterceptor(
    private var eventId: Long? = null,
    private var placeId: Long? = null
) : Interceptor {

    @Synchronized
    fun updateEvent(eventId: Long?, placeId: Long?) {
        this.eventId = eventId
        this.placeId = placeId
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val (currentEventId, currentPlaceId) = synchronized(this) { eventId to placeId }
        val url = request.url.newBuilder().apply {
            currentEventId?.let { setQueryParameter("event_id", it.toString()) }
            currentPlaceId?.let { setQueryParameter("place_id", it.toString()) }
        }.build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
