/*
 * Carries one id through a Parcel as a single long, with CREATOR rebuilding it, and names its
 * table in a constant.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcel
import android.os.Parcelable

data class UserSessionProgressEntity(val id: Long) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
    }

    class Creator : Parcelable.Creator<UserSessionProgressEntity> {
        override fun createFromParcel(parcel: Parcel): UserSessionProgressEntity {
            return UserSessionProgressEntity(
                id = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UserSessionProgressEntity?> {
            // The array holds only nulls; the caller fills in the entries.
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val TableName = "user_session_progress"

        @JvmField
        val CREATOR: Parcelable.Creator<UserSessionProgressEntity> = Creator()
    }
}
