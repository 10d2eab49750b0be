/*
 * Starting from the signed-in main screen, opens Matchmaking and confirms the single proposed
 * person, account 102. The test waits until that account is marked favorite in the local database
 * and until the server's proposal list for the user comes back empty, showing the swipe was sent.
 * It then follows the My matches button to MatchingListActivity, expecting one row, and opens
 * Connections, whose list must hold only account 102.
 */
package com.teldelor.demo.matching

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.connections.ConnectionsListFragment
import com.teldelor.demo.databinding.FragmentTinderSwipeBinding
import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.main.withText
import com.teldelor.demo.matching.list.MatchingListActivity
import com.teldelor.demo.matching.list.MatchingListAdapter
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // the drawer shows every menu row
class MatchingSwipeTest {
    @Test
    fun confirmedSwipeStoredSentAndListedInConnectionsAndMyMatches() {
        val main = mainScreen()
        val swipe = openMenu<TinderSwipeFragment>(main, "Matchmaking")
        val model = ViewModelProvider(swipe)[TinderSwipeViewModel::class.java]
        // The confirm click acts on the top card, so the wait covers both enabled buttons and a
        // top item.
        idleUntil { model.enableButtons.value == true && model.topItem != null }
        assertEquals(listOf(102L), model.items.value!!.map { it.account.id })

        val binding = DataBindingUtil.getBinding<FragmentTinderSwipeBinding>(swipe.requireView())!!
        binding.tinderConfirmButton.performClick()
        idleUntil { runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRepository!!.account(102) }?.isFavorite == true }
        val user = AppDelegate.instance.user!!
        // The user's bm list is polled over HTTP with the signed-in id and token until the server
        // answers with an empty JSON array.
        idleUntil { URL("${StubServer.url}/api/account/bm?id=${user.accountId}&token=${user.token}&event_id=1").readText() == "[]" }

        // My matches lists every proposed person the screen holds.
        binding.showMyMatchesWrap.performClick()
        val matches = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == MatchingListActivity::class.java.name }
        val list = Robolectric.buildActivity(MatchingListActivity::class.java, matches).setup().get()
            .findViewById<RecyclerView>(R.id.matching_list)!!
        // The wait needs the adapter to be a MatchingListAdapter and a row showing the person's
        // full name.
        idleUntil { list.adapter is MatchingListAdapter && withText(list, "Omar Sato") != null }
        assertEquals(1, list.adapter!!.itemCount)

        val connections = openMenu<ConnectionsListFragment>(main, "Connections")
        // Presented entries wrap their items; each item is cast to Account and its id compared,
        // and any other item maps to null.
        idleUntil { connections.viewModel.presentedItems.value?.list?.map { (it.item as? Account)?.id } == listOf(102L) }
    }
}
