package com.teldelor.libraries.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts the app's started and resumed activities, once registered with
 * Application.registerActivityLifecycleCallbacks.
 */
object MyLifecycleHandler : Application.ActivityLifecycleCallbacks {
    private var started = 0
    private var resumed = 0

    /** True while at least one activity is started. */
    fun isApplicationVisible(): Boolean = started > 0

    /** True while at least one activity is resumed. */
    fun isApplicationInForeground(): Boolean = resumed > 0

    override fun onActivityStarted(activity: Activity) {
        started++
    }

    override fun onActivityResumed(activity: Activity) {
        resumed++
    }

    override fun onActivityPaused(activity: Activity) {
        resumed--
    }

    override fun onActivityStopped(activity: Activity) {
        started--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
