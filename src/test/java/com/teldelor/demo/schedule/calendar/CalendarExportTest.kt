/*
 * Robolectric tests of exporting My schedule to a Google calendar. The first test favourites
 * session 701 on the stub server and opens the sync sheet and the calendar activity. It goes
 * through a cancelled sign-in to the failure screen and a retry, then a successful sign-in. It
 * picks a calendar and reads the exported events back from the stub's calendar API. The second
 * test checks that the sync sheet still starts the export after the main activity is recreated.
 * Sign-in results are fed in by hand through the activity shadow.
 */
package com.teldelor.demo.schedule.calendar

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.teldelor.demo.R
import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.main.shown
import com.teldelor.demo.main.tapRow
import com.teldelor.demo.main.withText
import com.teldelor.demo.schedule.SchedulePagerFragment
import com.teldelor.demo.schedule.calendar.dialog.SyncToCalendarBottomSheetDialog
import com.teldelor.demo.schedule.calendar.fragments.SelectCalendarFragment
import com.teldelor.demo.schedule.calendar.fragments.SyncCalendarResultFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalendarExportTest {
    @Test
    fun myScheduleExportedToChosenGoogleCalendar() {
        val main = mainScreen()
        (URL("${StubServer.url}/api/favourite/session?id=101&token=tok-101&event_id=1").openConnection() as HttpURLConnection)
            .run { doOutput = true; outputStream.write("id=701&favourite=true".toByteArray()); inputStream.close() }
        val schedule = openMenu<SchedulePagerFragment>(main, "My schedule")
        // Finding and clicking are one step: performClick runs only once the text is found, and
        // the poll ends after it has run.
        idleUntil { withText(main.window.decorView, "Sync to calendar")?.performClick() != null }
        idleUntil { schedule.childFragmentManager.findFragmentByTag(SyncToCalendarBottomSheetDialog.TAG)?.view != null }
        (schedule.childFragmentManager.findFragmentByTag(SyncToCalendarBottomSheetDialog.TAG) as SyncToCalendarBottomSheetDialog)
            .binding.syncToCalendarTxt.performClick()
        // The calendar activity is built from the intent the sheet's click started.
        val calendar = Robolectric.buildActivity(SyncToCalendarActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val host = calendar.supportFragmentManager.findFragmentById(R.id.cal_nav_fragment)!!
        // The current screen of the calendar navigation host: its only child fragment, taken only
        // once resumed, so a screen in transition is not picked up.
        fun shown(): Fragment? = host.childFragmentManager.fragments.singleOrNull()?.takeIf { it.isResumed }
        // Google's sign-in answers the app's request; cancelled, it gives no account: the failure screen shows.
        fun signIn(result: Int, answer: Intent?) {
            // Clicks the sign-in button on whichever screen shows it, before the result is
            // answered.
            idleUntil { shown()?.view?.findViewById<View>(R.id.google_sync_btn)?.performClick() != null }
            // Hands the result back paired with the intent the activity started for a result, in
            // the way a returning sign-in would arrive.
            shadowOf(calendar).receiveResult(shadowOf(calendar).nextStartedActivityForResult.intent, result, answer)
        }
        idleUntil { shown()?.view?.let { withText(it, "Select account") } != null }
        signIn(Activity.RESULT_CANCELED, null)
        // The failure text must be shown, not merely present in the view tree.
        idleUntil { (shown() as? SyncCalendarResultFragment)?.view?.let { withText(it, "Synchronization failed") }?.isShown == true }
        // Try again leads back to the screen where the second sign-in is made.
        shown()!!.requireView().findViewById<View>(R.id.try_again_btn)!!.performClick()
        // The signed-in account in Play services' own JSON form, with the server auth code the app asked for.
        val account = """{"expirationTime":"4102444800","grantedScopes":[],"obfuscatedIdentifier":"anna","serverAuthCode":"anna-code"}"""
        // The account built from the JSON is placed under the extra key "googleSignInAccount" of
        // the result intent.
        signIn(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zab(account)))
        idleUntil { (shown() as? SelectCalendarFragment)?.view?.let { withText(it, "Trade fairs") } != null }
        tapRow(shown()!!.requireView(), "Trade fairs")
        idleUntil { (shown() as? SyncCalendarResultFragment)?.view?.let { withText(it, "Synchronization completed successfully") }?.isShown == true }
        // Reads the chosen calendar's events back from the stub server, sending a bearer token.
        val events = URL("${StubServer.url}/calendar/www.googleapis.com/calendar/v3/calendars/c_7f2a9e@group.calendar.google.com/events")
            .openConnection().apply { setRequestProperty("Authorization", "Bearer ya29.anna-code") }.getInputStream().reader().readText()
        // The keynote's title in the events shows that the favourited session was exported.
        assertTrue(events, events.contains("\"summary\":\"Opening keynote\""))
    }

    @Test
    fun syncSheetRebuiltOnRotationStillStartsTheExport() {
        // Sets up a signed-in user. The main activity is built through its controller so that it
        // can be recreated later.
        signIn()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits until the main screen shows a fragment.
        idleUntil { shown(screen.get()) != null }
        val schedule = openMenu<SchedulePagerFragment>(screen.get(), "My schedule")
        idleUntil { withText(screen.get().window.decorView, "Sync to calendar")?.performClick() != null }
        idleUntil { schedule.childFragmentManager.findFragmentByTag(SyncToCalendarBottomSheetDialog.TAG)?.view != null }
        // The system rebuilds the screen, and the sheet on it, through their no-argument constructors.
        screen.recreate()
        // Looks the sheet up again through the current activity on each call, because recreate
        // replaces the activity, the pager and the sheet.
        val sheet = { (shown(screen.get()) as? SchedulePagerFragment)?.childFragmentManager?.findFragmentByTag(SyncToCalendarBottomSheetDialog.TAG) as? SyncToCalendarBottomSheetDialog }
        idleUntil { sheet()?.view != null }
        sheet()!!.binding.syncToCalendarTxt.performClick()
        // Read at once: the click must start the calendar activity without waiting.
        assertEquals(SyncToCalendarActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity?.component?.className)
    }
}
