/*
 * Holds one event as the server sends it and as it is kept in preferences, with Gson mapping each
 * field by its SerializedName key in both directions. toString writes the whole object as JSON,
 * and the companion reads and writes single events and lists. start and end turn the stored epoch
 * seconds into zoned times in the event's own zone. updateFrom copies a fresh server copy into an
 * existing instance, so every holder of that instance sees the new values.
 */
package com.teldelor.demo.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.config.permissions.pojo.PermissionRelationsPojo
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * An event of the events list. The same JSON is stored in preferences: toString gives it and
 * parseEvent reads it back.
 */
class Event(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("place_id") val placeId: Long = 0,
    @SerializedName("title") var title: String? = null,
    @SerializedName("web_url") var webUrl: String? = null,
    @SerializedName("api_url") var apiUrl: String? = null,
    @SerializedName("timezone") var timeZoneName: String? = null,
    @SerializedName("start") var startSeconds: Long? = null,
    @SerializedName("end") var endSeconds: Long? = null,
    @SerializedName("tags") var tags: List<Tag>? = null,
    @SerializedName("config") var config: Config? = null,
    @SerializedName("multilogin") var multilogin: Boolean = false,
    @SerializedName("related_events") var relatedEvents: List<Long>? = null,
    @SerializedName("hide_private_info") var hidePrivateInfo: Boolean = false,
    @SerializedName("google_calendar_sync") var isEnableGoogleCalendarSync: Boolean = false,
    @SerializedName("outlook_calendar_sync") var isEnableOutlookCalendarSync: Boolean = false,
    @SerializedName("scanned_my") var enableScannedMy: Boolean = false,
    @SerializedName("scan_list_logo") var enableShowLogoInScanList: Boolean = false,
    @SerializedName("scan_list_category") var enableShowCategoryInScanList: Boolean = false,
    @SerializedName("sponsor_stroke_color") var sponsorStrokeColor: String? = null,
    @SerializedName("hide_filter_is_new") var hideFilterIsNew: Boolean = false,
) {
    /**
     * Declared in the body rather than in the constructor, yet Gson still reads and writes it
     * under "permissions" like the other fields.
     */
    @SerializedName("permissions")
    internal var permissions: List<PermissionRelationsPojo>? = null

    data class Tag(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("title") val title: String? = null,
    )

    /**
     * The events list response.
     */
    data class EventWrap(
        @SerializedName("exhibitions") val exhibitions: List<Event>? = null,
    )

    /**
     * An unknown zone name gives null, and the app falls back to UTC.
     */
    val timeZone: ZoneId?
        get() = timeZoneName?.let { runCatching { ZoneId.of(it) }.getOrNull() }

    /**
     * For example, startSeconds 0 with the zone name Europe/Berlin gives 01:00 on 1970-01-01 at
     * +01:00; with an unknown name it gives midnight in UTC. A null startSeconds gives null.
     */
    val start: ZonedDateTime?
        get() = startSeconds?.let { ZonedDateTime.ofInstant(Instant.ofEpochSecond(it), timeZone ?: ZoneId.of("UTC")) }

    /**
     * Follows the same zone rules as start.
     */
    val end: ZonedDateTime?
        get() = endSeconds?.let { ZonedDateTime.ofInstant(Instant.ofEpochSecond(it), timeZone ?: ZoneId.of("UTC")) }

    /**
     * Takes every server field of the same event; id and place stay.
     */
    fun updateFrom(other: Event) {
        // Nullable fields are copied as they are, so a null in other clears the value here rather
        // than keeping the old one.
        title = other.title
        webUrl = other.webUrl
        apiUrl = other.apiUrl
        timeZoneName = other.timeZoneName
        startSeconds = other.startSeconds
        endSeconds = other.endSeconds
        tags = other.tags
        config = other.config
        permissions = other.permissions
        multilogin = other.multilogin
        relatedEvents = other.relatedEvents
        hidePrivateInfo = other.hidePrivateInfo
        isEnableGoogleCalendarSync = other.isEnableGoogleCalendarSync
        isEnableOutlookCalendarSync = other.isEnableOutlookCalendarSync
        enableScannedMy = other.enableScannedMy
        enableShowLogoInScanList = other.enableShowLogoInScanList
        enableShowCategoryInScanList = other.enableShowCategoryInScanList
        sponsorStrokeColor = other.sponsorStrokeColor
        hideFilterIsNew = other.hideFilterIsNew
    }

    /**
     * Logging or concatenating an event therefore writes its full JSON, config included.
     */
    override fun toString(): String = gson.toJson(this)

    companion object {
        private val gson = Gson()

        // Gson gives null for empty input and throws on malformed JSON. Keys missing from the JSON
        // keep the constructor defaults, because every parameter has one, which gives the class a
        // no-argument constructor.
        fun parseEvent(json: String): Event? = gson.fromJson(json, Event::class.java)

        // The TypeToken keeps the element type, so the items become Event objects rather than
        // generic maps.
        fun parseEvents(json: String): List<Event>? =
            gson.fromJson(json, object : TypeToken<List<Event>>() {}.type)

        fun eventsToJson(list: List<Event>): String = gson.toJson(list)
    }
}
