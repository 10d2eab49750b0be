/*
 * Logs an error to Logcat and to Crashlytics with one formatted message, and by default also
 * records the throwable as a non-fatal report. extendedLogD only adds a breadcrumb line to
 * Crashlytics.
 */
package com.teldelor.demo.tools.extension

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

fun Exception.extendedLog(tag: String, message: String? = null, forceSend: Boolean = true) {
    val msg = "$tag: $message, exception: $localizedMessage"
    Log.e(tag, msg, this)
    FirebaseCrashlytics.getInstance().apply {
        log(msg)
        if (forceSend) recordException(this@extendedLog)
    }
}

fun String.extendedLogD(tag: String) {
    FirebaseCrashlytics.getInstance().log("$tag: $this")
}

fun Throwable.extendedLog(tag: String, message: String? = null, forceSend: Boolean = true) {
    val msg = "$tag: $message, exception: $localizedMessage"
    Log.e(tag, msg, this)
    FirebaseCrashlytics.getInstance().apply {
        log(msg)
        if (forceSend) recordException(this@extendedLog)
    }
}
