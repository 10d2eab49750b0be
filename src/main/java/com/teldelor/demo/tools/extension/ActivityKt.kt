/*
 * Shows an error dialog saying the profile named by title cannot be viewed, under a fixed fragment
 * tag.
 */
package com.teldelor.demo.tools.extension

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.teldelor.demo.R
import com.teldelor.demo.dialogs.AlertDialogFragment

fun Context.showViewProfilePermissionError(title: String, fm: FragmentManager) {
    AlertDialogFragment.newInstance(
        this,
        R.string.error,
        message = getString(R.string.view_profile_permission_format, title),
        positiveButtonTitle = R.string.ok
    ).show(fm, "tag.fragment.error.permission.view.profile")
}
