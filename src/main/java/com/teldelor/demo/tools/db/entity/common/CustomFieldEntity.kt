/*
 * Holds one named custom field value of an account, read by Gson through the serialized names and
 * passed between components as a Parcelable generated by Parcelize. All properties have defaults,
 * so fields missing from the JSON keep them.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.tools.db.entity.helpers.FieldType
import kotlinx.parcelize.Parcelize

/**
 * A custom info field of an account.
 */
@Parcelize
data class CustomFieldEntity(
    @SerializedName("account") val account: Long = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: FieldType? = null,
    @SerializedName("value") val value: String? = null,
) : Parcelable {
    companion object {
        /**
         * Name of the table that holds account custom fields.
         */
        const val TableName = "custom_field"
    }
}
