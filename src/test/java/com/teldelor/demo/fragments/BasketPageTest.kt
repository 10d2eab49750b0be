/*
 * Drives the main screen through the basket flow against the StubServer backend. The Basket screen
 * is first checked empty, then a priced session is chosen from the second day of the sessions list
 * and added from its profile, after which the basket page lists it with its price. The web view's
 * last loaded URL is fetched again over HTTP by page, so assertions check the server's answer
 * rather than anything Robolectric renders. Changing that URL's hash shows the server refuses it.
 * The My profile edit button is followed to the editor activity, whose URL and page are checked
 * too.
 */
package com.teldelor.demo.fragments

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.R
import com.teldelor.demo.activities.ComplexWebActivity
import com.teldelor.demo.databinding.FragmentMyProfileBinding
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.main.tapRow
import com.teldelor.demo.main.withText
import com.teldelor.demo.participant.EditUserProfileWebActivity
import com.teldelor.demo.participant.UserProfileFragment
import com.teldelor.demo.session.SessionPagerFragment
import com.teldelor.demo.session.SessionProfileActivity
import com.teldelor.demo.session.dialogs.SessionBasketDialogFragment
import com.teldelor.demo.session.list.SessionsListFragment
import com.teldelor.demo.session.list.SessionsListViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class BasketPageTest {
    /**
     * Depth-first search that returns the first WebView in the tree, the view itself included, so
     * a fragment root that wraps its web view in layouts still works; it returns null when the
     * tree holds none.
     */
    private fun View.webView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).webView() }
        else -> null
    }

    /** What the web view was sent to load, fetched as the page would be: status and text. */
    private fun page(view: View): Pair<Int, String> {
        // The URL the web view was asked to load is requested again with a plain
        // HttpURLConnection; this needs StubServer already running, which mainScreen's sign-in
        // starts.
        val web = URL(shadowOf(view.webView()).lastLoadedUrl).openConnection() as HttpURLConnection
        val ok = web.responseCode == 200
        // Only a 200 answer has to be HTML; the content type doubles as the failure message.
        if (ok) assertTrue(web.contentType, web.contentType.startsWith("text/html"))
        // HttpURLConnection throws on inputStream for error statuses, so an error body is read
        // from errorStream instead; a 401, for example, comes back as 401 paired with its body.
        return web.responseCode to (if (ok) web.inputStream else web.errorStream).reader().readText()
    }

    @Test
    fun basketListsThePricedSessionPutInItAndProfileEditShowsTheName() {
        val main = mainScreen()
        // Opening the basket before anything is added gives the baseline: a 200 page holding the
        // empty message.
        val empty = page(openMenu<BasketFragment>(main, "Basket").requireView())
        assertTrue(empty.second, empty.first == 200 && empty.second.contains("Your basket is empty."))

        // A priced session put in the basket from its profile.
        val pager = openMenu<SessionPagerFragment>(main, "Sessions")
        var list: SessionsListFragment? = null
        // The sessions list is a child fragment of the pager and appears later; waiting until it
        // exists with a view also stores it in list for the steps below.
        idleUntil { pager.childFragmentManager.fragments.filterIsInstance<SessionsListFragment>().firstOrNull()?.also { list = it }?.view != null }
        val model = ViewModelProvider(list!!)[SessionsListViewModel::class.java]
        // The second day is picked, so both days must have loaded; on that day the model must
        // present exactly one title before the row is tapped.
        idleUntil { model.days.value?.size == 2 }
        model.selectDay(model.days.value!![1])
        idleUntil { model.presentedItems.value?.map { it.item.title } == listOf("Data at the stand") }
        // The model can hold the item before the RecyclerView lays out its row, so the row's text
        // view is waited for separately.
        idleUntil { withText(list!!.requireView(), "Data at the stand") != null }
        tapRow(list!!.requireView(), "Data at the stand")
        // Tapping the row only records a started intent on the main activity; the profile activity
        // is built from that intent here.
        val profile = Robolectric.buildActivity(SessionProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        profile.binding.basketButton.performClick()
        // The basket button's effect is awaited as the basket dialog fragment appearing.
        idleUntil { profile.supportFragmentManager.fragments.any { it is SessionBasketDialogFragment } }

        val basket = openMenu<BasketFragment>(main, "Basket")
        val (status, html) = page(basket.requireView())
        assertEquals(200, status)
        assertTrue(html, Regex("Data at the stand\\s*<span class=\"price\">20.00</span>").containsMatchIn(html))
        assertTrue(html, !html.contains("Your basket is empty."))

        // A wrong hash is refused.
        val wrong = shadowOf(basket.requireView().webView()).lastLoadedUrl.replace("hash=tok-101", "hash=tok-999")
        assertEquals(401, (URL(wrong).openConnection() as HttpURLConnection).responseCode)

        // My profile's edit button opens the signed-in editor, whose page is the user's profile.
        val me = openMenu<UserProfileFragment>(main, "My profile")
        DataBindingUtil.getBinding<FragmentMyProfileBinding>(me.requireView())!!.editButton.performClick()
        // The main activity may have started other activities first, so started intents are
        // drained until the editor's appears; first throws if none matches.
        val edit = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == EditUserProfileWebActivity::class.java.name }
        val editor = Robolectric.buildActivity(EditUserProfileWebActivity::class.java, edit).setup().get()
        val container = editor.findViewById<View>(R.id.container)!!
        // The editor's web view must load exactly the URL passed in the intent's TAG_URL extra.
        assertEquals(edit.getStringExtra(ComplexWebActivity.TAG_URL), shadowOf(container.webView()).lastLoadedUrl)
        val (editStatus, profilePage) = page(container)
        assertEquals(200, editStatus)
        // The fetched page must be the signed-in user's profile, with their name as the h1 heading
        // and a further expected value.
        assertTrue(profilePage, profilePage.contains("<h1>Anna Berg</h1>") && profilePage.contains("Nordwind"))
    }
}
