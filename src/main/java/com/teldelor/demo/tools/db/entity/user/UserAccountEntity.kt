package com.teldelor.demo.tools.db.entity.user

import androidx.annotation.Keep

import bc.FieldAlias

/**
 * FieldAlias gives each field's column name; exhibitor and category map to exhibitor_id and
 * category_id. signature has no alias and defaults to the current time in milliseconds, so two
 * instances made at different moments are not equal.
 */
@Keep
data class UserAccountEntity(
    @FieldAlias("id")
    val id: Long = 0L,
    @FieldAlias("gender")
    val gender: String? = null,
    @FieldAlias("first_name")
    val first_name: String? = null,
    @FieldAlias("last_name")
    val last_name: String? = null,
    @FieldAlias("company")
    val company: String? = null,
    @FieldAlias("country")
    val country: String? = null,
    @FieldAlias("city")
    val city: String? = null,
    @FieldAlias("address")
    val address: String? = null,
    @FieldAlias("position")
    val position: String? = null,
    @FieldAlias("bar_code")
    val bar_code: String? = null,
    @FieldAlias("exhibitor_id")
    val exhibitor: Long? = null,
    @FieldAlias("admin")
    val admin: Long? = null,
    @FieldAlias("badge_id")
    val badge_id: Long? = null,
    @FieldAlias("email")
    val email: String? = null,
    @FieldAlias("phone")
    val phone: String? = null,
    @FieldAlias("website")
    val website: String? = null,
    @FieldAlias("ext_barcode")
    val ext_barcode: String? = null,
    @FieldAlias("category_id")
    val category: Long? = null,
    @FieldAlias("message")
    val message: String? = null,
    @FieldAlias("gdpr")
    val gdpr: Boolean = true,
    @FieldAlias("nationality")
    val nationality: String? = null,
    val signature: String = System.currentTimeMillis().toString()
) {
    companion object {
        const val TableName = "user_visitor"
    }
}
