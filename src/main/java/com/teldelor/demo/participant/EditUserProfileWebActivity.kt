package com.teldelor.demo.participant

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.teldelor.demo.activities.ComplexWebActivity

/**
 * The event's web page for editing my profile, signed in by the link it is opened with.
 */
class EditUserProfileWebActivity : ComplexWebActivity() {

    override fun onPageFinished() {}

    /** Every page of the editor loads in the web view. */
    override fun overrideUrlLoading(uri: Uri?): Boolean = false

    companion object {
        fun startIntent(context: Context, url: String) =
            Intent(context, EditUserProfileWebActivity::class.java).putExtra(TAG_URL, url)
    }
}
