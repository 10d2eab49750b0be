/*
 * Models a sponsor read by Gson and parcelled by Parcelize, linked to an exhibitor by id, with
 * visibility flags and two weights.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SponsorEntity(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("website") val web: String? = null,
    @SerializedName("exhibitor") val exhibitor: Long? = null,
    @SerializedName("partner") val partner: Boolean = false,
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("search_mark") val searchMark: Boolean = false,
    @SerializedName("weight") val weight: Int = 0,
    @SerializedName("weight_product") val weightProduct: Int = 0,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("signature") val signature: String? = "0",
) : Parcelable {
    companion object {
        const val TableName = "sponsor"
    }
}
