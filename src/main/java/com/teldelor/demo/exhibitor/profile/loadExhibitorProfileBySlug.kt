/*
 * Looks up an exhibitor account by slug off the main thread and, on success, opens its profile
 * from the weakly held activity.
 */
package com.teldelor.demo.exhibitor.profile

import android.app.Activity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadExhibitorProfileBySlug(
    slug: String,
    weakActivity: WeakRef<Activity>,
    onError: (() -> Unit)?
) {
    withContext(Dispatchers.IO) {
        // A null repository or an unknown slug yields null, which skips the profile and reaches
        // onError; a collected activity skips both.
        AppDelegate.instance.dbRepository?.exhibitorBySlug(slug)
    }?.also { account ->
        weakActivity.get()?.let { activity ->
            ExhibitorProfileActivity.showExhibitorProfile(activity, account)
        }
    } ?: run {
        onError?.invoke()
    }
}
