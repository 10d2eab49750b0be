package com.teldelor.demo.tools.db.entity.common

import com.google.gson.annotations.SerializedName
import com.teldelor.demo.tools.db.entity.helpers.FieldType

/**
 * A custom info field of an account.
 */
data class CustomFieldEntity(
    @SerializedName("account") val account: Long = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: FieldType? = null,
    @SerializedName("value") val value: String? = null,
) {
    companion object {
        const val TableName = "custom_field"
    }
}
