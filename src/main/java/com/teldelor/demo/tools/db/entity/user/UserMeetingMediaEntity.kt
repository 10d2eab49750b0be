/*
 * Holds one media item of a meeting as a Room row and as a Parcelable for passing between Android
 * components. Server fields come from the JSON constructor, and the mutable download fields start
 * at their defaults and are set later. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them. Each nullable number is written as a 0/1 presence flag followed
 * by the value only when present, and the reader uses the flag to decide whether to read the
 * value.
 */
package com.teldelor.demo.tools.db.entity.user

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.teldelor.demo.content.DownloadState
import com.teldelor.demo.tools.json.serializer.UserMeetingMediaJson

@Entity(tableName = UserMeetingMediaEntity.TableName)
data class UserMeetingMediaEntity(
    val meetingId: Long,
    @field:PrimaryKey val id: Long,
    val url: String?,
    val title: String?,
    val format: String?,
    val size: Long,
    val timestamp: Long,
    var downloadProgressState: DownloadState = DownloadState.NoDownload,
    var downloadId: Long? = null,
    var downloadedUri: Uri? = null,
    var localUrl: String? = null,
    @StringRes var statusTextId: Int? = null,
    @StringRes var reasonTextId: Int? = null
): Parcelable {

    /**
     * Copies only the server fields, so a freshly fetched item starts as NoDownload with no
     * download id, uri, local url or text ids.
     */
    constructor(meetingId: Long, media: UserMeetingMediaJson): this(
        meetingId = meetingId,
        id = media.id,
        url = media.url,
        title = media.title,
        format = media.format,
        size = media.size,
        timestamp = media.timestamp
    )

    /**
     * Mirrors writeToParcel field by field, so adding or reordering a field means changing both
     * places. A flag of 0 yields null without consuming a value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        DownloadState.valueOf(parcel.readString()!!),
        if(parcel.readInt() == 0) null
        else parcel.readLong(),
        parcel.readParcelable(UserMeetingMediaEntity::class.java.classLoader),
        parcel.readString(),
        if(parcel.readInt() == 0) null
        else parcel.readInt(),
        if(parcel.readInt() == 0) null
        else parcel.readInt()
    ) { }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(meetingId)
        parcel.writeLong(id)
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(format)
        parcel.writeLong(size)
        parcel.writeLong(timestamp)

        // The state travels as its enum constant name and is read back with valueOf, which throws
        // if the name matches no constant, for example after a rename.
        parcel.writeString(downloadProgressState.name)
        // For example, downloadId 42 writes 1 and then 42, while null writes only 0. The reader
        // then skips readLong and keeps the two sides aligned.
        if(downloadId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(downloadId!!)
        }
        parcel.writeParcelable(downloadedUri, flags)
        parcel.writeString(localUrl)
        if(statusTextId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(statusTextId!!)
        }
        if(reasonTextId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(reasonTextId!!)
        }
    }

    companion object {
        const val TableName = "user_meeting_media_info"

        @JvmField
        val CREATOR = object : Parcelable.Creator<UserMeetingMediaEntity> {
            override fun createFromParcel(parcel: Parcel): UserMeetingMediaEntity {
                return UserMeetingMediaEntity(parcel)
            }

            override fun newArray(size: Int): Array<UserMeetingMediaEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
