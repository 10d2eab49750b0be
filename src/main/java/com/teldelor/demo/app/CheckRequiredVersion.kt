/*
 * Checks, once per instance, whether the running version is below the minimum the server asks for.
 * The constructor launches check on an IO coroutine. check refreshes the stored minimum from
 * ApiSimpleRepository when the call succeeds, then compares the stored value with compare. When
 * the running version is lower, it switches to the main dispatcher for the callback. Any exception
 * inside check goes to the optional listener.
 */
package com.teldelor.demo.app

import com.teldelor.demo.tools.analytics.FirebaseExceptionListener
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.libraries.utils.networking.Resource
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.grandcentrix.tray.AppPreferences

/**
 * Asks the server for the lowest application version it still serves. When this version is lower,
 * onCriticalUpdate runs on the main thread. The last answer is kept, so the check also holds
 * offline.
 */
class CheckRequiredVersion(
    private val appId: Int,
    private val version: String,
    private val preferences: AppPreferences,
    private val onCriticalUpdate: () -> Unit,
    private val listener: FirebaseExceptionListener?,
) {
    data class RequiredVersion(@SerializedName("version") val version: String? = null)

    init {
        /**
         * The check starts as soon as the object is built, so callers need no further call. Each
         * instance creates its own scope.
         */
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { check() }
    }

    suspend fun check() {
        try {
            val response = ApiSimpleRepository().requiredVersion(appId)
            if (response.status == Resource.Status.Success) {
                response.data?.version?.let { preferences.put(REQUIRED_VERSION, it) }
            }
            // A failed response, or one without a version, leaves the previously stored value. If
            // nothing was ever stored, check returns without calling back.
            val required = preferences.getString(REQUIRED_VERSION, null) ?: return
            if (compare(version, required) < 0) {
                withContext(Dispatchers.Main) { onCriticalUpdate() }
            }
        } catch (e: Exception) {
            listener?.onFirebaseException(e)
        }
    }

    companion object {
        private const val REQUIRED_VERSION = "required app version"

        /**
         * Compares dotted versions part by part as numbers: "1.3.3.0" < "1.3.10".
         */
        fun compare(a: String, b: String): Int {
            val left = a.split('.').map { it.toIntOrNull() ?: 0 }
            val right = b.split('.').map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(left.size, right.size)) {
                val diff = left.getOrElse(i) { 0 } - right.getOrElse(i) { 0 }
                if (diff != 0) return diff
            }
            return 0
        }
    }
}
