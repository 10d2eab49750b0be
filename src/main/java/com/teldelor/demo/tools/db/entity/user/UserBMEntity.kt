/*
 * Carries an id with an optional rank and type, mapped from the JSON keys id, perc and type, and
 * can be passed through an Android Parcel. Creator and writeToParcel must keep the same field
 * order and flags.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import com.teldelor.demo.matching.model.BMObjectType

data class UserBMEntity(
    @SerializedName("id")
    val id: Long,
    @SerializedName("perc")
    val rank: Float? = 0.0f,
    @SerializedName("type")
    val type: BMObjectType? = null
): Parcelable {
    companion object {
        const val Table = "user_bm"
        @JvmField
        val CREATOR: Parcelable.Creator<UserBMEntity> = Creator()
    }

    class Creator : Parcelable.Creator<UserBMEntity> {
        override fun createFromParcel(parcel: Parcel): UserBMEntity {
            // A flag of 0 restores null, so a null rank stays null instead of taking the 0.0f
            // default.
            return UserBMEntity(
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else BMObjectType.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UserBMEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Writes the id, then each optional field as flag 1 followed by its value, or a lone flag 0
     * when null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        if (rank == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(rank)
        }
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            type.writeToParcel(out, flags)
        }
    }

}
