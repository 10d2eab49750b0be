/*
 * Holds one session-to-moderator link and can travel between Android components inside a Parcel.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcel
import android.os.Parcelable

data class RelationSessionModeratorEntity(
        val session: Long,

        val moderator: Long
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Order is session then moderator; createFromParcel reads in that order, so both must change
     * together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(session)
        out.writeLong(moderator)
    }

    class Creator : Parcelable.Creator<RelationSessionModeratorEntity> {
        override fun createFromParcel(parcel: Parcel) = RelationSessionModeratorEntity(parcel.readLong(), parcel.readLong())
        override fun newArray(size: Int) = arrayOfNulls<RelationSessionModeratorEntity?>(size)
    }

    companion object {
        const val TableName = "relation_session_moderator"

        @JvmField
        val CREATOR: Parcelable.Creator<RelationSessionModeratorEntity> = Creator()
    }
}
