/*
 * Wraps a session id so it can be passed in a Parcel as a single long, with the table name kept as
 * a constant.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcel
import android.os.Parcelable

data class UserSessionEntity(
    val id: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only id is written, and createFromParcel reads that one long back.
        out.writeLong(id)
    }

    class Creator : Parcelable.Creator<UserSessionEntity> {
        override fun createFromParcel(parcel: Parcel): UserSessionEntity {
            return UserSessionEntity(
                id = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UserSessionEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val TableName = "user_session"

        @JvmField
        val CREATOR: Parcelable.Creator<UserSessionEntity> = Creator()
    }
}
