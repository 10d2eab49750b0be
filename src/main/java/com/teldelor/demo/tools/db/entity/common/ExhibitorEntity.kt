/*
 * Models an exhibiting company read by Gson and exposes its logo and id to image display through
 * Imaginable. It parcels itself by hand as a single JSON string. writeToParcel and CREATOR must
 * keep the same Gson form: the object goes out through gson.toJson and comes back through
 * gson.fromJson. Because of that, every serialized field makes the round trip, and the derived
 * image properties are computed again from the fields.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.tools.db.entity.helpers.Imaginable

/**
 * An exhibiting company; account is the owner's account.
 */
data class ExhibitorEntity(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("account") val account: Long? = null,
    @SerializedName("company") val company: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("country_id") val countryId: Long? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("category_id") val categoryId: Long? = null,
    @SerializedName("parent") val parentExhibitor: Long? = null,
    @SerializedName("external_id") val externalId: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("is_new") val isNew: Boolean = false,
    @SerializedName("signature") override val signature: String = "0",
) : Parcelable, Imaginable {

    override val imageUrl: String? get() = logo
    /**
     * Fixed source type for image loading; Account uses the same value for its non-person case.
     */
    override val imageSourceType: String get() = "exhibitor"
    override val idForImage: Long get() = id
    /**
     * Exhibitors have no initials to fall back on, only the logo.
     */
    override val initials: String? get() = null
    override val isPerson: Boolean get() = false
    override val isSpeaker: Boolean get() = false

    /**
     * The parcel holds no file descriptors, so 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The whole entity is one string, so a new field is parcelled as soon as Gson serializes
        // it.
        dest.writeString(gson.toJson(this))
    }

    companion object {
        const val TableName = "exhibitor"
        /**
         * One shared Gson instance, used for both parcel directions.
         */
        private val gson = Gson()

        @JvmField
        val CREATOR = object : Parcelable.Creator<ExhibitorEntity> {
            // Reads back the string that writeToParcel wrote; defaults fill any field missing from
            // the JSON.
            override fun createFromParcel(source: Parcel): ExhibitorEntity =
                gson.fromJson(source.readString(), ExhibitorEntity::class.java)

            override fun newArray(size: Int): Array<ExhibitorEntity?> = arrayOfNulls(size)
        }
    }
}
