package com.teldelor.demo.dialogs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A person in a pick list: an entry that is not enabled can't be toggled.
 */
@Parcelize
data class ListDialogItemCheckable(
    val id: Long,
    val title: String?,
    val subtitle: String?,
    val isEnabled: Boolean,
    val isChecked: Boolean
) : Parcelable
