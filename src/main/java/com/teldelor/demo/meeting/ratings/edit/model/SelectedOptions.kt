package com.teldelor.demo.meeting.ratings.edit.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An option as the multi-select dialog shows and returns it: the field (or list) name, the option
 * title, whether it is chosen, the free text of an "other" option, and the option's value.
 */
@Parcelize
data class SelectedOptions(
    val name: String,
    val title: String?,
    var selected: Boolean,
    val isOtherField: Boolean?,
    var valueOtherField: String?,
    val isRequired: Boolean,
    val value: String?
) : Parcelable
