package com.teldelor.demo.meeting.ratings.edit.model

import bc.c_2

/**
 * Annotation strings differ from some property names (placeholder, p), so renaming a property
 * leaves its annotated key unchanged.
 */
data class RatingFormHelper(
    @field:c_2("type") val type: RoleFormType? = null,
    @field:c_2("name") val name: String? = null,
    @field:c_2("fid") val fid: FieldId? = null,
    @field:c_2("required") val required: Boolean = false,
    @field:c_2("label") val label: String? = null,
    @field:c_2("placeholder") val hint: String? = null,
    @field:c_2("subtype") val subtype: String? = null,
    @field:c_2("system") val system: Boolean = false,
    @field:c_2("max-length") val maxLength: Int = -1,
    @field:c_2("p") val paragraph: String? = null,
    @field:c_2("multiple") val multiple: Boolean = false,
    @field:c_2("country") val countryType: Boolean = false,
    @field:c_2("options") val options: List<RatingSelectOption>? = null,
    @field:c_2("toggle") val toggle: Boolean = false
)
