/*
 * Holds a basket row that links an event, an account and a session, with Gson names mapping JSON
 * keys onto fields. The row travels through a Parcel as five longs.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to 0, so Kotlin also generates a no-arg constructor and callers may
 * leave out any field; sessionId maps to the offline_event_id key.
 */
data class UserSessionBasketEntity(
    @field:SerializedName("id")
    val id: Long = 0,

    @field:SerializedName("event_id")
    val eventId: Long = 0,

    @field:SerializedName("account_id")
    val account: Long = 0,

    @field:SerializedName("offline_event_id")
    val sessionId: Long = 0,

    @field:SerializedName("update_timestamp")
    val timestamp: Long = 0
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match createFromParcel: id, eventId, account, sessionId, timestamp. Swapping
     * two lines would silently mix up values, because all five are longs.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(eventId)
        out.writeLong(account)
        out.writeLong(sessionId)
        out.writeLong(timestamp)
    }

    class Creator : Parcelable.Creator<UserSessionBasketEntity> {
        override fun createFromParcel(parcel: Parcel): UserSessionBasketEntity {
            return UserSessionBasketEntity(
                id = parcel.readLong(),
                eventId = parcel.readLong(),
                account = parcel.readLong(),
                sessionId = parcel.readLong(),
                timestamp = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UserSessionBasketEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val TableName = "user_session_basket"

        @JvmField
        val CREATOR: Parcelable.Creator<UserSessionBasketEntity> = Creator()
    }
}
