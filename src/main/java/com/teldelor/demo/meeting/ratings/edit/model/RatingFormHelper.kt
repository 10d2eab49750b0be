/*
 * Describes one custom form element, read by Gson from the JSON keys named in each annotation.
 * Every constructor parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps
 * those defaults for absent keys: null for the optional values, false for the flags, and -1 for
 * maxLength.
 */
package com.teldelor.demo.meeting.ratings.edit.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key placeholder fills hint, p fills paragraph, and country fills countryType, so
 * property names differ from the wire names.
 */
data class RatingFormHelper(
    @field:SerializedName("type") val type: RoleFormType? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("fid") val fid: FieldId? = null,
    @field:SerializedName("required") val required: Boolean = false,
    @field:SerializedName("label") val label: String? = null,
    @field:SerializedName("placeholder") val hint: String? = null,
    @field:SerializedName("subtype") val subtype: String? = null,
    @field:SerializedName("system") val system: Boolean = false,
    @field:SerializedName("max-length") val maxLength: Int = -1,
    @field:SerializedName("p") val paragraph: String? = null,
    @field:SerializedName("multiple") val multiple: Boolean = false,
    @field:SerializedName("country") val countryType: Boolean = false,
    @field:SerializedName("options") val options: List<RatingSelectOption>? = null,
    @field:SerializedName("toggle") val toggle: Boolean = false
)
