/*
 * Holds one check-in of an account at a meeting, and writes itself to a Parcel by hand through
 * writeToParcel and CREATOR.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * An account checked in at a meeting.
 */
@Keep
data class UserMeetingCheckinRelationEntity(
    val meeting: Long,
    val account: Long
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(meeting)
        parcel.writeLong(account)
    }

    companion object {
        const val TableName = "user_meeting_checkin"

        @JvmField
        val CREATOR = object : Parcelable.Creator<UserMeetingCheckinRelationEntity> {
            // Reads the two longs in the order writeToParcel wrote them, meeting then account;
            // changing one order without the other swaps the two fields.
            override fun createFromParcel(parcel: Parcel) = UserMeetingCheckinRelationEntity(parcel.readLong(), parcel.readLong())

            override fun newArray(size: Int): Array<UserMeetingCheckinRelationEntity?> = arrayOfNulls(size)
        }
    }
}
