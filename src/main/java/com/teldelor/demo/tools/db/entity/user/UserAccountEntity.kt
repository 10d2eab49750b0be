package com.teldelor.demo.tools.db.entity.user

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * SerializedName gives each field's column name; exhibitor and category map to exhibitor_id and
 * category_id. signature has no alias and defaults to the current time in milliseconds, so two
 * instances made at different moments are not equal.
 */
@Keep
data class UserAccountEntity(
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("first_name")
    val first_name: String? = null,
    @SerializedName("last_name")
    val last_name: String? = null,
    @SerializedName("company")
    val company: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("position")
    val position: String? = null,
    @SerializedName("bar_code")
    val bar_code: String? = null,
    @SerializedName("exhibitor_id")
    val exhibitor: Long? = null,
    @SerializedName("admin")
    val admin: Long? = null,
    @SerializedName("badge_id")
    val badge_id: Long? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("website")
    val website: String? = null,
    @SerializedName("ext_barcode")
    val ext_barcode: String? = null,
    @SerializedName("category_id")
    val category: Long? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("gdpr")
    val gdpr: Boolean = true,
    @SerializedName("nationality")
    val nationality: String? = null,
    val signature: String = System.currentTimeMillis().toString()
) {
    companion object {
        const val TableName = "user_visitor"
    }
}
