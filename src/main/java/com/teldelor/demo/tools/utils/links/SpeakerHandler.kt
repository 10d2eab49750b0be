/*
 * Opens a speaker profile from the first link piece. That piece is parsed as an account id, the
 * account is loaded on the IO dispatcher, and the profile screen is started back on Main. The
 * callback gets false only for an empty list, and its second argument is always true.
 */
package com.teldelor.demo.tools.utils.links

import android.app.Activity
import android.util.Log
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.session.SpeakerProfileActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpeakerHandler(private val info: List<String>) : LocalLinkFabric() {
    companion object {
        private val TAG: String = SpeakerHandler::class.java.simpleName
    }
    override fun action(activity: Activity?, callback: (Boolean, Boolean) -> Unit) {
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            Log.d(TAG, "info: $info")
            var result = false
            info.firstOrNull()?.let {
                Log.d(TAG, "openProfile($it)")
                // A null activity, or a speaker not stored, still reports success.
                val speaker = withContext(Dispatchers.IO) { it.toLongOrNull()?.let { id -> AppDelegate.instance.dbRepository?.account(id) } }
                if (activity != null && speaker != null) SpeakerProfileActivity.startSpeakerProfile(activity, speaker)
                result = true
            }
            // Runs on Main once any IO lookup has finished.
            callback(result, true)
        }
    }
}
