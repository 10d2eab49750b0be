package com.teldelor.demo.models.config

import com.google.gson.annotations.SerializedName

/**
 * The input kind of a profile field.
 */
enum class ProfileFieldType {
    @SerializedName("text") Text,
    @SerializedName("textarea") TextArea,
    @SerializedName("select") Select,
    @SerializedName("multiselect") MultiSelect,
    @SerializedName("checkbox") Checkbox,
}
