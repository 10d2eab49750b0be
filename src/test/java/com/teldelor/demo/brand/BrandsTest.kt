/*
 * Checks the brands screen against synced data: the list, its search, a brand profile with
 * exhibitor and product links, and a brand that has no exhibitor. Robolectric records started
 * activities on the main activity's shadow without launching them, so the tests take each intent
 * from there and build the activity themselves. The second test prepares the app delegate with no
 * usable database and checks the profile view model's button helper.
 */
package com.teldelor.demo.brand

import android.os.Looper
import android.view.View
import com.teldelor.demo.R
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.app.await
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.startHost
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.main.tapRow
import com.teldelor.demo.main.withText
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.common.BrandEntity
import com.teldelor.demo.tools.db.entity.helpers.BrandDbModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BrandsTest {
    @Test
    fun syncedBrandsListedSearchedAndProfileShowsLinks() {
        val main = mainScreen()
        val list = openMenu<BrandsListFragment>(main, "Brands")
        // The brand names in the presented list, or null until the list is posted.
        val titles = { list.viewModel.presentedItems.value?.list?.map { it.item.brand.name } }
        idleUntil { titles() == listOf("Harbor", "Lumen") }
        list.searchGeneral("lum")
        idleUntil { titles() == listOf("Lumen") && withText(list.requireView(), "Lumen") != null }

        // Rows set their tap listener in a post and take one tap per 750 ms.
        val settle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        // The screen started by the last tap (a permission request may come in between).
        val started = { c: Class<*> -> generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == c.name } }
        settle()
        tapRow(list.requireView(), "Lumen")
        // started drains the recorded intents until it finds one for the given class. If none is
        // left, the sequence ends on null and first throws.
        val profile = Robolectric.buildActivity(BrandProfileActivity::class.java, started(BrandProfileActivity::class.java)).setup().get()
        // With the synced links: Lumen's exhibitor (its cell opens the exhibitor) and products.
        idleUntil { listOf("Scanners and lights", "Lumen Tools", "Lumen Scanner").all { withText(profile.window.decorView, it) != null } }
        // The exhibitor cell's inner wrapper is the view that carries the click.
        profile.findViewById<View>(R.id.exhibitorWrap)!!.findViewById<View>(R.id.wrapper)!!.performClick()
        // Only checks that the exhibitor profile was started. Draining here also clears older
        // intents before the Harbor tap.
        started(ExhibitorProfileActivity::class.java)

        // Harbor has no exhibitor.
        list.searchGeneral("har")
        idleUntil { titles() == listOf("Harbor") && withText(list.requireView(), "Harbor") != null }
        settle()
        tapRow(list.requireView(), "Harbor")
        val harbor = Robolectric.buildActivity(BrandProfileActivity::class.java, started(BrandProfileActivity::class.java)).setup().get()
        idleUntil { withText(harbor.window.decorView, "Harbor Dashboard") != null }
        // Without an exhibitor, the whole exhibitor block is GONE, not just empty.
        assertEquals(View.GONE, harbor.findViewById<View>(R.id.exhibitorWrap)!!.visibility)
    }

    @Test
    fun profileButtonsGetAnEmptyExcludedListWithoutAScannedList() {
        startHost()
        // A folder where the database file belongs: the database does not open, so there is no scanned list.
        EPApplication.epApp.getDatabasePath(AppDatabase.NAME).mkdirs()
        // await blocks until prepareAppDelegate delivers its result.
        val app = await { EPApplication.epApp.prepareAppDelegate() }
        // The database could not open, so no scanned list manager was made.
        assertNull(app.scannedListManager)
        // The second and third arguments are null; the helper must still be posted.
        val model = BrandProfileViewModel(BrandDbModel(BrandEntity(901, "Lumen")), null, null)
        idleUntil { model.buttonHelper.value != null }
        // An empty list, not null, is what the buttons receive when there is no scanned list.
        assertEquals(emptyList<Long>(), model.buttonHelper.value!!.excluded)
    }
}
