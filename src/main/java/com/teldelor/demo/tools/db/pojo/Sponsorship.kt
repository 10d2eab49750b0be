package com.teldelor.demo.tools.db.pojo

import android.os.Parcel
import android.os.Parcelable
import bc.c_2

class Sponsorship(
    @c_2("exhibitor") val exhibitors: ImageInfo? = null,
    @c_2("products") val products: ImageInfo? = null,
    @c_2("speakers") val speakers: ImageInfo? = null,
    @c_2("visitors") val visitors: ImageInfo? = null,
    @c_2("sessions") val sessions: ImageInfo? = null,
) {
    enum class ListType : Parcelable{
        @c_2("exhibitors") Exhibitors,
        @c_2("products") Products,
        @c_2("speakers") Speakers,
        @c_2("visitors") Visitors,
        @c_2("sessions") Sessions;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ListType> = object : Parcelable.Creator<ListType> {
                // The parcel holds the constant's name. valueOf throws on a null or unknown name,
                // so renaming a constant breaks reading already-written parcels.
                override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<ListType>(size)
            }
        }
    }

    enum class ImageType {
        @c_2("portrait") Portrait,
        @c_2("tablet") Tablet,
    }

    class ImageInfo(
        @c_2("portrait") val portrait: String? = null,
        @c_2("tablet") val tablet: String? = null,
    )
}
