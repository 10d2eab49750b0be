/*
 * A brand as read from JSON, with keys mapped by SerializedName. Parcelize generates the
 * Parcelable code from the constructor properties, and signature is "0" unless the JSON gives one.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A brand that exhibitors show and products belong to (table brand).
 */
@Parcelize
data class BrandEntity(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("info") val info: String? = null,
    @SerializedName("signature") val signature: String = "0",
) : Parcelable {
    /**
     * The table name is kept beside the entity for queries to use.
     */
    companion object {
        const val TableName = "brand"
    }
}
