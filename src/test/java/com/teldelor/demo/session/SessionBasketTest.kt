/*
 * Robolectric test of a paid session in the basket. The basket icon on the list row opens the
 * basket dialog, and the profile then shows the session in the basket. A removal made on the
 * server afterwards must clear the profile's basket state after a background sync. Rows are read
 * through their data bindings, and the second day is chosen through the viewModel.
 */
package com.teldelor.demo.session

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.databinding.SessionItemListBinding
import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.main.tapRow
import com.teldelor.demo.main.withText
import com.teldelor.demo.session.dialogs.SessionBasketDialogFragment
import com.teldelor.demo.session.list.SessionsListViewModel
import com.teldelor.demo.synchronization.SynchroManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URI
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class SessionBasketTest {
    @Test
    fun basketItemAddedAndRemoved() {
        val app = signIn()
        val list = sessionsList()
        val model = ViewModelProvider(list)[SessionsListViewModel::class.java]
        // Gives the binding of the row that holds the title's view, or null while no such row is
        // drawn.
        fun row(title: String) = withText(list.requireView(), title)?.let { DataBindingUtil.findBinding<SessionItemListBinding>(it) }
        // A row offers the star or, for a paid session, the basket.
        fun offers(title: String) = row(title)?.run { sessionStarWrapView.isVisible to sessionBasketIcon.isVisible }
        // The free keynote offers the star and hides the basket.
        idleUntil { offers("Opening keynote") == (true to false) }
        // Index 1 is the second day, where the paid session is listed.
        model.selectDay(model.days.value!![1])
        idleUntil { offers("Data at the stand") == (false to true) }
        row("Data at the stand")!!.sessionBasketIcon.performClick()
        idleUntil { list.childFragmentManager.fragments.any { it is SessionBasketDialogFragment } }
        // Its profile's basket button shows it in the basket.
        tapRow(list.requireView(), "Data at the stand")
        val profile = Robolectric.buildActivity(SessionProfileActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
        // The activated basket button is the in-basket state the test expects.
        idleUntil { profile.binding.basketButton.isActivated }
        // The user takes it out on the web shop's basket page; the next sync of the user's data drops it.
        var status = 0
        // The request runs on its own thread, which is joined before the status is checked.
        thread {
            val web = URI("${StubServer.url}/api/session/basket/remove").toURL().openConnection() as HttpURLConnection
            web.requestMethod = "POST"
            web.doOutput = true
            web.outputStream.use { it.write("id=${app.userId}&token=${app.userToken}&session=703".toByteArray()) }
            // responseCode sends the request and waits for the answer.
            status = web.responseCode
        }.join()
        assertEquals(200, status)
        val sync = CoroutineScope(Dispatchers.Main).async { SynchroManager.getInstance().startBGSynchro(RuntimeEnvironment.getApplication()) }
        // Both conditions must hold in the same pass: the sync has finished and the button is no
        // longer activated.
        idleUntil { sync.isCompleted && !profile.binding.basketButton.isActivated }
    }
}
