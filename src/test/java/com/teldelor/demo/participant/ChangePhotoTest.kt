/*
 * Covers account 104, whose activation forces a profile photo. Opening the main screen shows the
 * profile with the photo dialog. Choosing upload and returning a picked file completes the upload,
 * which clears the activation action locally and on the server. The profile's edit button then
 * starts the web editor with a sign-in URL built from the event's API URL and the user's id and
 * token, and the editor's WebView must load exactly that URL.
 */
package com.teldelor.demo.participant

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import com.teldelor.demo.R
import com.teldelor.demo.activities.ComplexWebActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentMyProfileBinding
import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.main.shown
import com.teldelor.demo.participant.dialog.ChangePhotoDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ChangePhotoTest {
    /**
     * Reads the raw user data for account 104 from the stub, so the server's copy can be checked.
     */
    private fun userData() = URL("${StubServer.url}/api/appuserdata?id=104&token=tok-104&event_id=1").readText()

    @Test
    fun activationThatForcesThePhotoOpensMyProfileAndEndsWithTheUploadThenEditOpensTheSignedInEditor() {
        signIn("ida@example.org", "expo-104")
        assertTrue(AppDelegate.instance.activationAction!!.activationInfo!!.forcePhoto)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until the shown fragment is the profile and it hosts the photo dialog.
        idleUntil { (shown(main) as? UserProfileFragment)?.childFragmentManager?.fragments?.any { it is ChangePhotoDialog } == true }
        val dialog = shown(main)!!.childFragmentManager.fragments.single { it is ChangePhotoDialog } as ChangePhotoDialog

        dialog.requireView().findViewById<android.view.View>(R.id.uploadButtonWrap)!!.performClick()
        // The main screen asks for permissions first: that request is passed by.
        val picker = generateSequence { shadowOf(main).nextStartedActivityForResult }
            .first { it.intent.action == Intent.ACTION_GET_CONTENT }
        // A 64-byte file holding bytes 0 through 63 is written to the cache and returned as the
        // picked content.
        val photo = File(main.cacheDir, "photo.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        idleUntil { AppDelegate.instance.activationAction == null }
        assertFalse(dialog.isAdded)
        // The body doubles as the failure message, so a failure shows what the server still holds.
        assertFalse(userData(), userData().contains("activation_action"))

        DataBindingUtil.getBinding<FragmentMyProfileBinding>(shown(main)!!.requireView())!!.editButton.performClick()
        val edit = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == EditUserProfileWebActivity::class.java.name }
        val url = Uri.parse(edit.getStringExtra(ComplexWebActivity.TAG_URL))
        // Without its query, the URL must equal the event's API URL with trailing slashes trimmed,
        // followed by /oauth/loginSSO.
        assertEquals(AppDelegate.instance.event!!.apiUrl!!.trimEnd('/') + "/oauth/loginSSO", url.buildUpon().clearQuery().build().toString())
        assertEquals(listOf("104", "tok-104"), listOf(url.getQueryParameter("accountid"), url.getQueryParameter("hash")))
        val web = Robolectric.buildActivity(EditUserProfileWebActivity::class.java, edit).setup().get()
        // The editor's container holds the WebView as its first child, and that WebView must have
        // loaded the same URL.
        assertEquals(url.toString(), shadowOf(web.findViewById<ViewGroup>(R.id.container)!!.getChildAt(0) as WebView).lastLoadedUrl)
    }
}
