package com.teldelor.demo.tools.utils.links

import android.app.Activity
import android.util.Log
import com.teldelor.demo.session.SpeakerProfileActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SpeakerHandler(private val info: List<String>) : LocalLinkFabric() {
    companion object {
        private val TAG: String = SpeakerHandler::class.java.simpleName
    }
    override fun action(activity: Activity?, callback: (Boolean, Boolean) -> Unit) {
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            Log.d(TAG, "info: $info")
            var result = false
            // The first element is taken as the speaker id, and an empty list reports false.
            info.firstOrNull()?.let {
                Log.d(TAG, "openProfile($it)")
                // A null activity still reports success.
                activity?.let { act -> SpeakerProfileActivity.showSpeakerProfile(act, it, false) }
                result = true
            }
            callback(result, true)
        }
    }
}
