/*
 * Robolectric test that opens the On demand tab of the sessions screen, taps a recorded session,
 * and checks that its on-demand profile shows the title. selectTab is internal and can be called
 * from other tests in the package.
 */
package com.teldelor.demo.session

import com.google.android.material.tabs.TabLayout
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.main.tapRow
import com.teldelor.demo.main.withText
import com.teldelor.demo.session.list.OnDemandListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnDemandSessionTest {
    @Test
    fun onDemandTabOpensOnDemandProfile() {
        val main = mainScreen()
        val pager = openMenu<SessionPagerFragment>(main, "Sessions")
        selectTab(pager, "On demand")
        var list: OnDemandListFragment? = null
        // The list fragment is looked up on each pass, because it may not exist yet when the tab
        // has just been selected.
        idleUntil {
            list = pager.childFragmentManager.fragments.filterIsInstance<OnDemandListFragment>().firstOrNull()
            list?.view?.let { withText(it, "Fair recap") } != null
        }
        tapRow(list!!.requireView(), "Fair recap")
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(OnDemandSessionProfileActivity::class.java.name, intent.component!!.className)
        val profile = Robolectric.buildActivity(OnDemandSessionProfileActivity::class.java, intent).setup().get()
        idleUntil { withText(profile.window.decorView, "Fair recap") != null }
    }
}

/** Selects the tab of the sessions screen that reads title. */
internal fun selectTab(pager: SessionPagerFragment, title: String) {
    // Depth-first search for the first TabLayout in the view tree, checking the view itself before
    // its children.
    fun tabs(view: android.view.View): TabLayout? = view as? TabLayout
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tabs(g.getChildAt(it)) } }
    // Throws if the sessions screen has no tab bar.
    val bar = tabs(pager.requireView())!!
    // Waits for at least one tab, since tabs can be added after the view exists.
    idleUntil { bar.tabCount > 0 }
    (0 until bar.tabCount).map { bar.getTabAt(it)!! }.first { withText(it.view, title) != null }.select()
}
