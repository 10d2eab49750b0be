/*
 * Kinds of matchmaking target, read by Gson under lowercase names and carried in parcels by
 * constant name.
 */
package com.teldelor.demo.matching.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * What a matchmaking suggestion points at. Stored by ordinal, so the order must not change.
 */
enum class BMObjectType : Parcelable {
    /**
     * Gson maps the JSON value "account" to this constant.
     */
    @SerializedName("account")
    Account,

    @SerializedName("exhibitor")
    Exhibitor;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The constant's name is written to the parcel, not its ordinal.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BMObjectType> = object : Parcelable.Creator<BMObjectType> {
            // valueOf throws when the string is null or names no constant, so renaming a constant
            // breaks parcels written under the old name.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<BMObjectType>(size)
        }
    }
}
