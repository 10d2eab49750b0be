/*
 * Holds one meeting that Gson reads from JSON and Android passes between components as a
 * Parcelable. Start and end accept either the utc_ keys or the plain keys. The list fields sit in
 * the class body, so Parcelize and the data-class methods leave them out. Duration in minutes is
 * worked out lazily from start and end.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcelable
import com.teldelor.demo.models.MeetingStatus
import com.teldelor.demo.tools.json.UserMeetingRatingJson
import com.teldelor.demo.tools.json.serializer.UserMeetingMediaJson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.time.Duration
import java.time.ZonedDateTime

@Parcelize
data class UserMeetingEntity(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("locked") val locked: Boolean = false,
    @SerializedName("type") val type: String? = null,
    @SerializedName("host") val host: Long? = null,
    @SerializedName("guest") val guest: Long? = null,
    @SerializedName("subject") val subject: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName(value = "utc_start", alternate = ["start"]) val start: ZonedDateTime? = null,
    @SerializedName(value = "utc_end", alternate = ["end"]) val end: ZonedDateTime? = null,
    @SerializedName("status") val status: MeetingStatus? = null,
    @SerializedName("online") val isOnline: Boolean = false,
    @SerializedName("table_id") val table: Long? = null,
    @Transient val signature: String = System.currentTimeMillis()
        .toString(),
    @SerializedName("admin") val organizer: String? = null,
): Parcelable {
    /**
     * These body properties are not part of equals, hashCode, copy or toString, and Parcelize does
     * not write them, so a parcelled copy loses them.
     */
    @SerializedName("guests") var guests: List<Long>? = null
    @SerializedName("hosts") var hosts: List<Long>? = null
    @SerializedName("content_images") var images: List<Long>? = null
    @SerializedName("content_media") var media: List<Long>? = null
    @SerializedName("media") var mediaInfo: List<UserMeetingMediaJson>? = null
    @SerializedName("products") var products: List<Long>? = null
    @SerializedName("ratings") var ratings: List<UserMeetingRatingJson>? = null
    @SerializedName("tags") var tags: List<Long>? = null
    @SerializedName("checked") var checked: List<Long>? = null

    // Length of the meeting in minutes, 0 when start or end is missing
    val duration: Int by lazy {
        end?.let {
            start?.let {
                // Here it is start, which shadows end's it. For example, 10:00 to 11:30 gives 90.
                // Part minutes are dropped, and an end before start gives a negative value.
                Duration.between(it, end).toMinutes().toInt()
            }
        } ?: 0
    }

    companion object {
        const val TableName = "user_meeting"
    }
}
