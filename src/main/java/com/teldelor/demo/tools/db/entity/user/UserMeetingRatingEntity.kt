/*
 * Stores one rating of a meeting as a Room row keyed by the meeting id alone, so each meeting
 * holds at most one rating whatever the account. Rows can be built from JSON or rebuilt from a
 * Parcel.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.json.UserMeetingRatingJson

@Entity(
    tableName = UserMeetingRatingEntity.TableName
)
/**
 * Each Kotlin default matches its column defaultValue, such as rate 0 and like 2, so rows inserted
 * without those columns read back the same as objects built without them.
 */
data class UserMeetingRatingEntity (
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "meeting") var meeting: Long,
    @ColumnInfo(name = "account") val account: Long,
    @ColumnInfo(name = "rate", defaultValue = "0") val rate: Int = 0,
    @ColumnInfo(name = "like", defaultValue = "2") val like: Int = 2,
    @ColumnInfo(name = "notes") val notes: String? = null,
    @ColumnInfo(name = "notTakePlace", defaultValue = "0") val notTakePlace: Boolean = false,
): Parcelable {

    /**
     * The key comes from the meeting entity rather than the JSON, and a missing notTakePlace in
     * the JSON becomes false.
     */
    constructor(meeting: UserMeetingEntity, rating: UserMeetingRatingJson) : this(
        meeting = meeting.id,
        account = rating.contactId,
        rate = rating.rate,
        like = rating.like,
        notes = rating.note,
        notTakePlace = rating.notTakePlace ?: false
    )

    /**
     * Reads the six fields in writeToParcel's order. The boolean arrives as an int, and any
     * nonzero value becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(meeting)
        parcel.writeLong(account)
        parcel.writeInt(rate)
        parcel.writeInt(like)
        parcel.writeString(notes)
        parcel.writeInt(if(notTakePlace) 1 else 0)
    }

    companion object {
        const val TableName = "user_meeting_rating"

        @JvmField
        val CREATOR = object : Parcelable.Creator<UserMeetingRatingEntity> {
            override fun createFromParcel(parcel: Parcel): UserMeetingRatingEntity {
                return UserMeetingRatingEntity(parcel)
            }

            override fun newArray(size: Int): Array<UserMeetingRatingEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
