/*
 * Checks MainActivity's menu navigation after sign-in. The first bottom-bar item's screen shows
 * first, and the bar and drawer switch both screen and action bar title. An intent with
 * ACTION_MENU_SELECT opens the named menu item first. Logging out returns to LaunchActivity with
 * the user cleared and the user_notification table emptied.
 */
package com.teldelor.demo.main

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.brand.BrandsListFragment
import com.teldelor.demo.exhibitor.list.ExhibitorsListFragment
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.products.ProductsListFragment
import com.teldelor.demo.session.SessionPagerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainMenuTest {
    @Test
    fun firstBarItemShownThenBarAndDrawerMoveBetweenSections() {
        val main = mainScreen()
        assertTrue(shown(main) is ExhibitorsListFragment)
        val bar = ViewModelProvider(main)[MainViewModel::class.java].navBarMenuItems.value
        // The bar holds three entries; the third maps to null because its menu is not an
        // ApplicationMenuItemBase or has no title.
        assertEquals(listOf("Exhibitors", "Products", null), bar.map { (it.menu as? ApplicationMenuItemBase)?.title })

        openMenu<ProductsListFragment>(main, "Products", bottomBar = true)
        openMenu<BrandsListFragment>(main, "Brands")
        assertEquals("Brands", main.supportActionBar!!.title.toString())
    }

    @Test
    fun menuItemNamedByTheIntentOpensFirst() {
        // signIn is used instead of mainScreen because the activity has to be built from a custom
        // intent naming the sessions menu item.
        signIn()
        val sessions = AppDelegate.instance.config!!.appMenuSessions
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setAction(MainActivity.ACTION_MENU_SELECT).putExtra(MainActivity.ARG_MENU, sessions)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Both a shown fragment and the Sessions title are awaited, since one may be ready before
        // the other.
        idleUntil { shown(main) != null && main.supportActionBar?.title?.toString() == "Sessions" }
        assertTrue(shown(main) is SessionPagerFragment)
    }

    @Test
    fun logOutFromTheMenuEndsOnLaunchWithTheUsersTablesEmpty() {
        val main = mainScreen()
        // Counts rows with a raw query on the IO dispatcher; use closes the cursor.
        val notifications = { runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRoom.query("SELECT * FROM user_notification", null).use { it.count } } }
        // Rows must exist before logging out, or the final count of zero would prove nothing.
        idleUntil { notifications() > 0 }
        tapMenu(main, "Log out")
        idleUntil { shadowOf(main).nextStartedActivity?.component?.className == LaunchActivity::class.java.name }
        assertNull(AppDelegate.instance.user)
        assertEquals(0, notifications())
    }
}
