/*
 * Robolectric tests of the participants list: category filters and the empty state, the paging
 * footer adapter, search debounce, a list scoped to one exhibitor, keyed paging loads, and the
 * recommendations row. Most tests call setters on the fragment's viewModel directly instead of
 * tapping controls. They then poll with idleUntil until the bound RecyclerView shows the expected
 * names. Two tests first write Room rows so that accounts 101 and 104 share category 12, and then
 * reload the user account. This gives recommendations a match to show once the config's
 * recommendOption is set to 1.
 */
package com.teldelor.demo.participant

import android.os.Looper
import androidx.core.view.isVisible
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.main.withText
import com.teldelor.demo.participant.pagedlist.PersonPagedListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import com.teldelor.demo.participant.pagedlist.PersonPagedListStateAdapter
import org.junit.Assert.assertNotSame
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import androidx.core.os.bundleOf
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.participant.pagedlist.PageSourceKey
import com.teldelor.demo.participant.pagedlist.PersonPagedListTitleSource
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import com.teldelor.demo.app.await
import kotlinx.coroutines.Dispatchers

@RunWith(RobolectricTestRunner::class)
class PersonsFilterTest {
    @Test
    fun categoryFilterListsItsPeopleNoOneShowsTheEmptyStateClearedListsAll() {
        val list = openMenu<PersonPagedListFragment>(mainScreen(), "Participants")
        // A name counts as shown only while a row view with that text exists in the list, so rows
        // that are filtered out count as absent.
        val shows = { name: String -> withText(list.binding.contentListView, name) != null }
        idleUntil { !list.viewModel.filterList.value.isNullOrEmpty() && shows("Omar Sato") && shows("Ines Duarte") }

        // Destructures the first two filter items taken across all groups in order, so at least
        // two items must exist. Tools comes first and analytics second.
        val (tools, analytics) = list.viewModel.filterList.value!!.flatMap { it.items.orEmpty() }
        list.viewModel.setCheckedFilters(listOf(analytics))
        idleUntil { shows("Ines Duarte") && !shows("Omar Sato") }
        list.viewModel.setCheckedFilters(listOf(tools))
        // With the tools filter nobody matches, so the empty container shows instead of rows.
        idleUntil { list.binding.emptyListContainer.isVisible }
        list.viewModel.setCheckedFilters(emptyList())
        idleUntil { shows("Omar Sato") && shows("Ines Duarte") }
        // Checked after both names are back, so the empty state must have been hidden again when
        // the full list returned.
        assertFalse(list.binding.emptyListContainer.isVisible)
    }

    @Test
    fun aSecondFooterAskedForIsANewHolder() {
        val list = openMenu<PersonPagedListFragment>(mainScreen(), "Participants")
        val rows = list.binding.contentListView
        idleUntil { withText(rows, "Omar Sato") != null }
        // Finds the one load state adapter among the concat adapter's parts. single fails if there
        // is none or more than one.
        val footer = (rows.adapter as ConcatAdapter).adapters.filterIsInstance<PersonPagedListStateAdapter>().single()
        // A change animation shows the old footer and the new one at once.
        assertNotSame(footer.onCreateViewHolder(rows, LoadState.Loading), footer.onCreateViewHolder(rows, LoadState.Loading))
    }

    @Test
    fun letterClearedWithinTheDebounceLeavesTheSearchEmpty() {
        val list = openMenu<PersonPagedListFragment>(mainScreen(), "Participants")
        // A letter is typed and then cleared before the debounce runs out. Idling the looper for
        // one second lets any pending update fire, and the late "O" must not overwrite the cleared
        // text.
        list.viewModel.updateSearchText("O")
        list.viewModel.updateSearchText("")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("", list.viewModel.searchText.value)
    }

    @Test
    fun aListOpenedForAnExhibitorShowsItsPeopleAlone() {
        val main = mainScreen()
        // Exhibitor 502 is passed as an argument, so the list is scoped to that exhibitor's
        // people.
        val list = PersonPagedListFragment().apply { arguments = bundleOf(PersonPagedListFragment.TAG_ARGUMENT_EXHIBITOR to 502L) }
        // commitNow attaches the fragment at once, so its binding exists when idleUntil first
        // reads it.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        idleUntil { withText(list.binding.contentListView, "Ines Duarte") != null }
        // Checked after Ines shows, so the list has loaded and Omar's absence is not just a
        // pending load.
        assertNull(withText(list.binding.contentListView, "Omar Sato"))
    }

    @Test
    fun aPrependAfterAKeyedRefreshLoadsTheRowsBeforeIt() {
        // Started so that AppDelegate holds the repository and config the paging sources read.
        mainScreen()
        // Each call makes a fresh paging source over the running app's repository and config, with
        // every filter argument empty or null.
        val source = { PersonPagedListTitleSource(AppDelegate.instance.pagedRepository, null, AppDelegate.instance.config, emptyList(), true, null, null, null, null, null, null) }
        val names = { page: LoadResult<PageSourceKey, AccountPagedModel> -> (page as LoadResult.Page).data.map { it.account.firstName } }
        runBlocking {
            // A refresh with no key and a load size of 1 returns the first row and a next key.
            val first = source().load(LoadParams.Refresh(null, 1, false)) as LoadResult.Page
            val keyed = source()
            // A second source refreshes from that key with a size of 2 and gets Ines and Omar. Its
            // prevKey then points before Ines.
            val refreshed = keyed.load(LoadParams.Refresh(first.nextKey, 2, false)) as LoadResult.Page
            assertEquals(listOf("Ines", "Omar"), names(refreshed))
            // Prepending from the refreshed page's prevKey must return Anna, the row just before
            // that key, so loading works backward from a keyed start.
            assertEquals(listOf("Anna"), names(keyed.load(LoadParams.Prepend(refreshed.prevKey!!, 2, false))))
        }
    }

    /** The main screen of Anna, who follows Analytics, the category Ines Duarte works in. */
    private fun mainScreenOfAnAnalyticsFollower() = mainScreen().also {
        // Both rows are written in one transaction on the IO dispatcher.
        val app = AppDelegate.instance
        runBlocking(Dispatchers.IO) {
            app.dbRoom.runInTransaction {
                // Account 101 gets category 12 as an interest, and account 104 gets it as its own
                // category. This is the overlap the recommendations can match on.
                app.dbRoom.openHelper.writableDatabase.execSQL("INSERT INTO relation_visitor_category_interest (account, category) VALUES (101, 12)")
                app.dbRoom.openHelper.writableDatabase.execSQL("INSERT INTO relation_visitor_category_own (account, category) VALUES (104, 12)")
            }
        }
        // Reloads the signed-in account so the new interest row is taken in. await blocks until
        // the suspended update ends.
        await { app.updateUserAccount() }
    }

    /**
     * Null until the recommendations value is set, so polls that compare it with a list keep
     * waiting.
     */
    private fun PersonPagedListFragment.recommended() = viewModel.presentedRecommendationItems.value?.map { it.item.account.firstName }

    @Test
    fun aFavoriteAfterTheConfigTurnsRecommendationsOnKeepsThem() {
        val main = mainScreenOfAnAnalyticsFollower()
        val list = openMenu<PersonPagedListFragment>(main, "Participants")
        // An empty list rather than null shows that recommendations were computed and came out
        // empty while recommendOption is off.
        idleUntil { list.recommended() == emptyList<String>() }
        // copy keeps every other config field and only sets recommendOption to 1, after which Ines
        // must appear.
        AppDelegate.instance.setConfig(AppDelegate.instance.config!!.copy(recommendOption = 1))
        idleUntil { list.recommended() == listOf("Ines") }
        // Changes account 102's connection, which starts a rebuild of the list. The
        // recommendations must still read Ines once the rebuild is done.
        runBlocking(Dispatchers.IO) { AppDelegate.instance.updateRepository!!.updateAccountConnection(102, true, false) }
        // The rebuild the favourite starts runs on other threads: they get some time.
        val until = System.currentTimeMillis() + 3_000
        // idleUntil works here as a timed wait: the condition turns true only after three seconds,
        // and the main looper keeps running meanwhile.
        idleUntil { System.currentTimeMillis() > until }
        assertEquals(listOf("Ines"), list.recommended())
    }

    @Test
    fun aRecreatedViewShowsTheRecommendations() {
        val main = mainScreenOfAnAnalyticsFollower()
        val list = openMenu<PersonPagedListFragment>(main, "Participants")
        AppDelegate.instance.setConfig(AppDelegate.instance.config!!.copy(recommendOption = 1))
        // One adapter item is the single recommended person bound into the row.
        idleUntil { list.binding.recommendationListView.adapter?.itemCount == 1 }
        // Detach and attach destroy and recreate the fragment's view but keep the fragment and its
        // viewModel. The new view must therefore be filled from data already held.
        list.parentFragmentManager.beginTransaction().detach(list).commitNow()
        list.parentFragmentManager.beginTransaction().attach(list).commitNow()
        // One second of idle time lets the new view's observers deliver before the count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, list.binding.recommendationListView.adapter?.itemCount)
    }
}
