package com.teldelor.demo.models.config

import com.google.gson.annotations.SerializedName

/**
 * A profile field the event defines for accounts or products; select fields list their options.
 */
data class ProfileField(
    @SerializedName("name") val name: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: ProfileFieldType? = null,
    @SerializedName("country") val country: Boolean = false,
    @SerializedName("options") val options: List<Option>? = null,
) {
    data class Option(
        @SerializedName("value") val value: String? = null,
        @SerializedName("name") val name: String? = null,
    )
}
