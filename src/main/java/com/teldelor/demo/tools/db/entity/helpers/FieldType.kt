/*
 * Maps custom field types between Gson's JSON names and a stored code string, and each constant
 * uses the same text for both.
 */
package com.teldelor.demo.tools.db.entity.helpers

import com.google.gson.annotations.SerializedName

/**
 * Type of a custom info field; stored by its code.
 */
enum class FieldType(val code: String) {
    @SerializedName("text") Text("text"),
    @SerializedName("textarea") TextArea("textarea"),
    @SerializedName("select") Select("select"),
    @SerializedName("checkbox") Checkbox("checkbox"),
    @SerializedName("link") Link("link"),
    @SerializedName("file") File("file");

    companion object {
        fun to(value: FieldType?): String? = value?.code

        /**
         * Returns null for a null value or for an unknown code; for example, "radio" gives null.
         */
        fun from(value: String?): FieldType? = value?.let { values().firstOrNull { type -> type.code == it } }
    }
}
