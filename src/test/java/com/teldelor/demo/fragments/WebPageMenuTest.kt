/*
 * Checks how web-page menu items open. One item shows its page in a WebViewFragment inside the
 * main screen, while an item marked web_view starts an ACTION_VIEW intent for its URL and leaves
 * the page already shown on its own URL. Expected URLs are built from StubServer's base address.
 */
package com.teldelor.demo.fragments

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.menu.MainMenuFragment
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.main.withText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPageMenuTest {
    /**
     * Depth-first search for the first view of the given type, the view itself included; type.cast
     * keeps the result typed as T.
     */
    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    @Test
    fun pageOpensInItsScreenOrInTheBrowser() {
        val main = mainScreen()
        val page = openMenu<WebViewFragment>(main, "Venue page")
        assertEquals("${StubServer.url}/front/1/venue", shadowOf(page.requireView().find(WebView::class.java)).lastLoadedUrl)

        // An item marked web_view opens in a custom tab over the screen shown.
        val drawer = main.supportFragmentManager.fragments.first { it is MainMenuFragment }.requireView().find(RecyclerView::class.java)!!
        // A list lays out only the rows that fit, so the drawer is scrolled to its last item to
        // get the lower Tickets row laid out.
        drawer.scrollToPosition(drawer.adapter!!.itemCount - 1)
        idleUntil { withText(drawer, "Tickets") != null }
        // The click listener may sit on the row holding the text view rather than on the text, so
        // the parent is clicked when it has one.
        withText(drawer, "Tickets")!!.let { (it.parent as? View)?.takeIf { p -> p.hasOnClickListeners() } ?: it }.performClick()
        var started: Intent? = null
        // Other activities may be started first; the wait drains started intents until one with
        // ACTION_VIEW turns up.
        idleUntil { started = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }; started != null }
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals("${StubServer.url}/front/1/tickets", started!!.dataString)
        // The page shown stays on its own URL.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val shown = main.supportFragmentManager.findFragmentByTag("current_fragment")!!
        assertEquals("${StubServer.url}/front/1/venue", shadowOf(shown.requireView().find(WebView::class.java)).lastLoadedUrl)
    }
}
