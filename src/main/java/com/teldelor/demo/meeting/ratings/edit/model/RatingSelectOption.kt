package com.teldelor.demo.meeting.ratings.edit.model

import com.google.gson.annotations.SerializedName

/**
 * One option of a select, radio or checkbox group field. An option with a placeholderHead other
 * than "undefined" is a heading, not a choice; an "other" option takes free text.
 */
data class RatingSelectOption(
    @SerializedName("label") val text: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("selected") val selected: Boolean = false,
    @SerializedName("placeholderHead") val placeholderHead: String? = "undefined",
    @SerializedName("other") val isOtherField: Boolean? = null,
    @SerializedName("otherPlaceholder") val otherPlaceholder: String? = null
)
