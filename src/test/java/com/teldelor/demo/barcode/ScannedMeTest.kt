/*
 * Covers the list of people who scanned the signed-in user's badge. One test posts a scan to the
 * stub server as another account, opens the scanned pager from the menu, switches to the Scanned
 * me tab, waits for the scanner's name and then filters it out by search. The other binds one
 * adapter row twice to check that optional fields are reset.
 */
package com.teldelor.demo.barcode

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.google.android.material.tabs.TabLayout
import com.teldelor.demo.R
import com.teldelor.demo.barcode.list.ScannedMeListFragment
import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.main.withText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL
import android.widget.FrameLayout
import android.widget.TextView
import com.teldelor.demo.barcode.list.ScannedMeListAdapter
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.UserScannedMeDbModel
import com.teldelor.demo.tools.db.entity.user.UserScanMeEntity
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals

@RunWith(RobolectricTestRunner::class)
class ScannedMeTest {
    @Test
    fun badgeScannedByAnotherUserShowsInScannedMe() {
        // Omar's app sends its scan of Anna's badge.
        (URL("${StubServer.url}/api/profileappnew").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            // The body is form-encoded: account 102, with its token, reports barcode B101 for
            // event 1.
            outputStream.write("id=102&token=tok-102&event_id=1&barcode=B101".toByteArray())
            // Reading the response makes the post complete before the app's screen is opened.
            inputStream.readBytes()
        }
        val scanned = openMenu<ScannedPagerFragment>(mainScreen(), "Scan badge")
        idleUntil { withText(scanned.requireView(), "Scanned me") != null }
        // The walk up the parents from the label finds the TabView that holds it, and the click is
        // sent there.
        generateSequence(withText(scanned.requireView(), "Scanned me")) { it.parent as? View }.first { it is TabLayout.TabView }.performClick()
        idleUntil {
            scanned.childFragmentManager.fragments.filterIsInstance<ScannedMeListFragment>().firstOrNull()
                ?.view?.let { withText(it, "Omar Sato") } != null
        }
        // The list is searched by name: a name nobody has leaves Omar out.
        val page = scanned.childFragmentManager.fragments.filterIsInstance<ScannedMeListFragment>().first().requireView()
        val wrap = page.findViewById<ViewGroup>(R.id.topViewWrap)!!
        (0 until wrap.childCount).map(wrap::getChildAt).filterIsInstance<SearchView>().single().setQuery("Nobody", false)
        idleUntil { withText(page, "Omar Sato") == null }
    }

    @Test
    fun aRowReusedForSomeoneWithoutPositionOrCompanyShowsNone() {
        val main = mainScreen()
        // The view holder is made directly from the adapter, with a FrameLayout on the main screen
        // as parent, so binding runs without a RecyclerView.
        val holder = ScannedMeListAdapter(false, false, false, {}, {}).onCreateViewHolder(FrameLayout(main), 0)
        val scan = { id: Long, company: String?, position: String? ->
            UserScannedMeDbModel(UserScanMeEntity(id, id, ZonedDateTime.now()), Account(AccountEntity(id, "Name", "$id", company, position)))
        }
        // The same holder is bound to a full row and then to one with null company and position,
        // as happens when rows are reused. The nulls must clear the earlier texts to empty
        // strings.
        holder.bind(scan(102, "Acme", "Buyer"))
        holder.bind(scan(103, null, null))
        assertEquals("", holder.itemView.findViewById<TextView>(R.id.company)!!.text.toString())
        assertEquals("", holder.itemView.findViewById<TextView>(R.id.position)!!.text.toString())
    }
}
