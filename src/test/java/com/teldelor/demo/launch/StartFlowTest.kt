/*
 * Walks LaunchActivity's start flow on screen from a fresh host. The start password screen refuses
 * a wrong password and accepts the right one, an event is picked from a two-item dialog, a user
 * logs in, and the download that follows ends in an intent for MainActivity. The test then checks
 * the signed-in account and that an exhibitor row reached the Room database, and confirms
 * MainActivity built from that intent shows a fragment. Each screen reached is printed through
 * screen.
 */
package com.teldelor.demo.launch

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.launch.login.LoginFragment
import com.teldelor.demo.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    @Test
    fun startPasswordEventChoiceLoginAndSyncReachMainActivity() {
        // startHost runs before the activity is built: it clears the app singleton and starts the
        // backend and key store the flow uses.
        startHost()
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        idleUntil { activity.supportFragmentManager.fragments.any { it is StartAuthFragment && it.view != null } }
        screen("start password")
        val start = activity.supportFragmentManager.fragments.filterIsInstance<StartAuthFragment>().single().requireView()
        assertHints(start)
        start.findViewById<EditText>(R.id.login_user_edit_text)!!.setText("demo")
        start.findViewById<EditText>(R.id.login_password_edit_text)!!.setText("wrong")
        start.findViewById<View>(R.id.login_button)!!.performClick()
        // A wrong password leaves start authorization still required, checked right after the
        // click.
        assertTrue(AppDelegate.instance.needStartAuthorization)

        start.findViewById<EditText>(R.id.login_password_edit_text)!!.setText("expo-start")
        start.findViewById<View>(R.id.login_button)!!.performClick()
        // Once the start password is accepted, the event choice arrives as an AlertDialog, so the
        // latest dialog is waited on until it shows.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val choice = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(2, choice.listView.adapter.count)
        screen("event choice: " + (0 until 2).map { choice.listView.adapter.getItem(it) })
        // Picking the first event leads on to the login fragment.
        shadowOf(choice.listView).performItemClick(0)

        idleUntil { activity.supportFragmentManager.fragments.any { it is LoginFragment && it.view != null } }
        screen("login")
        val login = activity.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single().requireView()
        assertHints(login)
        login.findViewById<EditText>(R.id.login_user_edit_text)!!.setText("omar@example.org")
        login.findViewById<EditText>(R.id.login_password_edit_text)!!.setText("expo-102")
        login.findViewById<View>(R.id.login_button)!!.performClick()

        var next: android.content.Intent? = null
        // The started intent is captured inside the wait because reading nextStartedActivity
        // removes it from the shadow's queue.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertEquals(102L, AppDelegate.instance.user!!.accountId)
        // The query runs on the IO dispatcher because Room refuses main-thread queries by default;
        // exhibitor 501 being found shows the first download stored the event's data.
        assertTrue(runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRoom.exhibitorDao().exhibitorById(501) } != null)
        screen("download done, main screen")
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idleUntil { main.supportFragmentManager.fragments.isNotEmpty() }
    }

    /** Each field's TextInputLayout labels it: login or email, password. */
    private fun assertHints(screen: View) {
        // Each field's label is found by walking up its parents to the nearest TextInputLayout;
        // first throws if no such layout encloses the field.
        val hint = { id: Int ->
            generateSequence(screen.findViewById<View>(id)!!.parent) { it.parent }.filterIsInstance<TextInputLayout>().first().hint?.toString()
        }
        assertEquals(screen.context.getString(R.string.login_or_email), hint(R.id.login_user_edit_text))
        assertEquals(screen.context.getString(R.string.password), hint(R.id.login_password_edit_text))
    }

    /** The README's start command runs this test: it names the screens it passes. */
    private fun screen(name: String) = println("screen: $name")
}
