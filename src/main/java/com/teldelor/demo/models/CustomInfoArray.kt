package com.teldelor.demo.models

import com.google.gson.annotations.SerializedName
import com.teldelor.demo.tools.db.entity.helpers.FieldType

/**
 * The custom fields of a product as the event's data lists them.
 */
class CustomInfoArray : ArrayList<CustomInfoArray.Item>() {
    data class Item(
        @SerializedName("name") val name: String = "",
        @SerializedName("title") val title: String? = null,
        @SerializedName("type") val type: FieldType? = null,
        @SerializedName("value") val value: String? = null,
    )
}
