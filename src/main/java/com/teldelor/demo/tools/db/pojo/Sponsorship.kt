/*
 * Describes sponsorship imagery for each list kind. Each of the five nullable ImageInfo fields
 * holds an optional portrait string and an optional tablet string under its JSON key. ListType
 * names the same kinds and is Parcelable, so it can travel between Android components.
 */
package com.teldelor.demo.tools.db.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Sponsorship(
    @SerializedName("exhibitor") val exhibitors: ImageInfo? = null,
    @SerializedName("products") val products: ImageInfo? = null,
    @SerializedName("speakers") val speakers: ImageInfo? = null,
    @SerializedName("visitors") val visitors: ImageInfo? = null,
    @SerializedName("sessions") val sessions: ImageInfo? = null,
) {
    enum class ListType : Parcelable{
        @SerializedName("exhibitors") Exhibitors,
        @SerializedName("products") Products,
        @SerializedName("speakers") Speakers,
        @SerializedName("visitors") Visitors,
        @SerializedName("sessions") Sessions;

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only the constant name is written, and createFromParcel reads it back with valueOf, so a
         * renamed constant no longer matches a parcel written under the old name.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ListType> = object : Parcelable.Creator<ListType> {
                // Throws when the string read is null or names no constant.
                override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<ListType>(size)
            }
        }
    }

    enum class ImageType {
        @SerializedName("portrait") Portrait,
        @SerializedName("tablet") Tablet,
    }

    class ImageInfo(
        @SerializedName("portrait") val portrait: String? = null,
        @SerializedName("tablet") val tablet: String? = null,
    )
}
