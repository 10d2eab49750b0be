/*
 * Finds which requested runtime permissions are denied and asks the user for only those, in one
 * request tagged with the caller's request code.
 */
package com.teldelor.demo.tools.utils

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionsChecker {
    /**
     * Checks the dynamically-controlled permissions and requests missing permissions from end user.
     */
    fun checkPermissions(activity: Activity, requestCode: Int, vararg permissions: String): List<String>? {
        val out = mutableListOf<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED) {
                out += permission
            }
        }
        // Returns null when nothing was denied, so no request is sent; otherwise returns the
        // denied names.
        return if (out.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, out.toTypedArray(), requestCode)
            out
        } else {
            null
        }
    }
}
