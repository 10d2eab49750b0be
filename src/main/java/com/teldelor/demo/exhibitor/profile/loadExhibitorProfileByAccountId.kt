/*
 * Loads an account by id on the IO dispatcher, then opens its exhibitor profile if the activity is
 * still alive.
 */
package com.teldelor.demo.exhibitor.profile

import android.app.Activity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadExhibitorProfileByAccountId(
    id: Long,
    weakActivity: WeakRef<Activity>,
    onError: (() -> Unit)?
 ) {
    withContext(Dispatchers.IO) {
        AppDelegate.instance.dbRepository?.account(id)
    }?.also { account ->
        weakActivity.get()?.let { activity ->
            ExhibitorProfileActivity.showExhibitorProfile(activity, account)
        }
    } ?: run {
        // Runs when the repository or the account is null, but not when the account loaded and the
        // activity is gone; then nothing happens.
        onError?.invoke()
    }
}
