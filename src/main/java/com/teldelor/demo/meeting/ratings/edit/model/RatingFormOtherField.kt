/*
 * Holds a free-text entry with a hint, a mutable value and a required flag, and implements
 * Parcelable by hand.
 */
package com.teldelor.demo.meeting.ratings.edit.model

import android.os.Parcel
import android.os.Parcelable

data class RatingFormOtherField(
    val hint: String?,
    var value: String?,
    val isRequired: Boolean
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Write order must match the reads in createFromParcel, and the Boolean is stored as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(hint)
            writeString(value)
            writeInt(if (isRequired) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<RatingFormOtherField> {
        /**
         * Reads both strings and then the int in write order, and any nonzero int restores
         * isRequired as true.
         */
        override fun createFromParcel(parcel: Parcel): RatingFormOtherField {
            return RatingFormOtherField(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RatingFormOtherField?> = arrayOfNulls(size)
    }
}
