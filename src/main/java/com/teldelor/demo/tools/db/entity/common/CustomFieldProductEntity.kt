/*
 * Holds one named custom field value of a product, read by Gson and parcelled by Parcelize. Unlike
 * the account variant, value is declared non-null and defaults to an empty string, and product
 * defaults to 0.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.tools.db.entity.helpers.FieldType
import kotlinx.parcelize.Parcelize

/**
 * A custom info field of a product.
 */
@Parcelize
data class CustomFieldProductEntity(
    @SerializedName("product") val product: Long = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: FieldType? = null,
    @SerializedName("value") val value: String = "",
) : Parcelable {
    companion object {
        /**
         * Table name for product fields, kept apart from the account field table.
         */
        const val TableName = "custom_field_product"
    }
}
