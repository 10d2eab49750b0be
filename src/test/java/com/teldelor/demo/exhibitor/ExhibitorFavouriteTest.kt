/*
 * Opens Lumen Tools from the exhibitor list, builds its profile from the recorded intent, and taps
 * the profile's own star. The favourite is then checked twice: once in the local database and once
 * in the user data the stub server returns.
 */
package com.teldelor.demo.exhibitor

import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.material.button.MaterialButton
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ActivityExhibitorProfileBinding
import com.teldelor.demo.exhibitor.list.ExhibitorsListFragment
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.main.scrolledTo
import com.teldelor.demo.main.tapRow
import com.teldelor.demo.main.withText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** In a class of its own: each test class gets a fresh JVM, so no other test's background work overlaps it. */
@RunWith(RobolectricTestRunner::class)
class ExhibitorFavouriteTest {
    @Test
    fun profileOpenedFromListAndMarkedFavourite() {
        val main = mainScreen()
        val list = openMenu<ExhibitorsListFragment>(main, "Exhibitors")
        // Waits for both exhibitors and for the list to scroll to the row, so that tapRow finds a
        // bound view.
        idleUntil { list.titles()?.size == 2 && scrolledTo(list.requireView(), "Lumen Tools") != null }
        // The sorting button must carry an icon.
        assertNotNull(list.requireView().findViewById<MaterialButton>(R.id.sorting_button)!!.icon)
        tapRow(list.requireView(), "Lumen Tools")
        // The tap's recorded intent must be for the exhibitor profile.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ExhibitorProfileActivity::class.java.name, intent.component!!.className)

        val profile = Robolectric.buildActivity(ExhibitorProfileActivity::class.java, intent).setup().get()
        idleUntil { withText(profile.window.decorView, "Lumen Tools") != null }
        // The profile's own star: the exhibitor's product rows below it have stars under the same id.
        DataBindingUtil.findBinding<ActivityExhibitorProfileBinding>(profile.findViewById<View>(R.id.exhibitorTitle)!!)!!.starButtonGroup
            .getChildAt(0).also { assertTrue(it.isShown) }.performClick()
        // The repository query runs on the IO dispatcher. The wait ends once account 501 is stored
        // as a favourite.
        idleUntil { runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRepository!!.exhibitorAccountById(501) }?.isFavorite == true }
        val user = AppDelegate.instance.user!!
        // Reads the user data back over HTTP with the signed-in user's account id and token.
        val answer = URL("${StubServer.url}/api/appuserdata?id=${user.accountId}&token=${user.token}&event_id=1").readText()
        // The pattern finds 102 inside the connections array, because [^]]* stops at the array's
        // closing bracket. The whole answer is the failure message.
        assertTrue(answer, Regex("\"connections\":\\[[^]]*102").containsMatchIn(answer))
    }
}
