/*
 * Loads a session by id on the IO dispatcher and, if found, opens its profile from the activity
 * the weak reference still holds.
 */
package com.teldelor.demo.session

import android.app.Activity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showSessionProfile(id: Long, weakActivity: WeakRef<Activity>) {
    // Read through delegation after the lookup, so an activity released meanwhile is skipped.
    val currentActivity: Activity? by weakActivity
    withContext(Dispatchers.IO) {
        AppDelegate.instance.dbRepository?.sessionById(id)
    }?.let { session: SessionDbModel ->
        currentActivity?.let { activity ->
            SessionProfileActivity.sessionProfile(activity, session)
        }
    }
}
