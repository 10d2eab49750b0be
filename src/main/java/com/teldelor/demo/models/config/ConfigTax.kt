/*
 * Holds five tax amounts that Gson reads from JSON, and passes them between Android components as
 * a Parcelable. writeToParcel and the nested Creator must keep the same field order.
 */
package com.teldelor.demo.models.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConfigTax(
    @SerializedName("ticket") val ticket: Double = 0.0,
    @SerializedName("ap") val ap: Double = 0.0,
    @SerializedName("accommodation") val accommodation: Double = 0.0,
    @SerializedName("transportation") val transportation: Double = 0.0,
    @SerializedName("session") val session: Double = 0.0,
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the doubles in constructor order, and createFromParcel reads them back by position
     * only, so reordering either side swaps values without any error.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(ticket)
        out.writeDouble(ap)
        out.writeDouble(accommodation)
        out.writeDouble(transportation)
        out.writeDouble(session)
    }

    class Creator : Parcelable.Creator<ConfigTax> {
        override fun createFromParcel(parcel: Parcel) = ConfigTax(
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
        )

        override fun newArray(size: Int): Array<ConfigTax?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the name Android's Parcelable
         * machinery looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigTax> = Creator()
    }
}
