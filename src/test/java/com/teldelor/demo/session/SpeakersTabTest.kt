/*
 * Opens the Sessions screen from the main menu, switches to the Speakers tab and waits until its
 * moderator list shows the event's speaker.
 */
package com.teldelor.demo.session

import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.main.withText
import com.teldelor.demo.session.list.ModeratorListFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpeakersTabTest {
    @Test
    fun speakersTabListsTheEventsModerators() {
        val main = mainScreen()
        val pager = openMenu<SessionPagerFragment>(main, "Sessions")
        selectTab(pager, "Speakers")
        var list: ModeratorListFragment? = null
        idleUntil {
            // Reassigned on each poll, since the fragment may not exist yet; withText is tried
            // only once the fragment's view is created.
            list = pager.childFragmentManager.fragments.filterIsInstance<ModeratorListFragment>().firstOrNull()
            list?.view?.let { withText(it, "Ines Duarte") } != null
        }
    }
}
