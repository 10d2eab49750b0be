/*
 * Rates a session from its profile screen, then checks that the rating comes back from the server.
 * The saved row is deleted locally, and a background synchronisation must restore the same stars
 * and note.
 */
package com.teldelor.demo.session

import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.session.dialogs.SessionRateDialogFragment
import com.teldelor.demo.session.dialogs.SessionRatingViewModel
import com.teldelor.demo.synchronization.SynchroManager
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class SessionRatingTest {
    @Test
    fun ratingSentFromSessionProfile() {
        val app = signIn()
        val keynote = openSessions().presentedItems.value!!.map { it.item }.filterIsInstance<SessionDbModel>().single { it.id == 701L }
        val context = RuntimeEnvironment.getApplication()
        val profile = Robolectric.buildActivity(SessionProfileActivity::class.java, SessionProfileActivity.startIntent(context, keynote))
            .setup().get()
        // The profile lists the session's speaker.
        idleUntil { profile.binding.speakersList.adapter?.itemCount == 1 && profile.binding.rateButton.isShown }
        profile.binding.rateButton.performClick()
        // The dialog is found by the tag it was shown under, so the literal must match that tag.
        // Waiting for its view means it exists before its view model is fetched.
        idleUntil { profile.supportFragmentManager.findFragmentByTag("SessionProfileActivity.rate")?.view != null }
        val dialog = profile.supportFragmentManager.findFragmentByTag("SessionProfileActivity.rate") as SessionRateDialogFragment
        // Scoped to the dialog, so this is the view model instance the dialog itself uses.
        val rating = ViewModelProvider(dialog)[SessionRatingViewModel::class.java]
        rating.starRating = 4
        rating.note = "Clear and short"
        rating.saveRating()
        idleUntil { !dialog.isAdded }
        // The server keeps it: the next sync of the user's data brings it back into an emptied rating table.
        thread { app.dbRoom.userSessionRatingDao().delete(app.dbRoom.sessionDao().rating(701)!!) }.join()
        idleUntil { profile.viewModel.favoriteObject.value.rating == null }
        // Started on the main dispatcher and followed through the Deferred's isCompleted, so the
        // next wait needs both the sync to end and the rating to reappear.
        val sync = CoroutineScope(Dispatchers.Main).async { SynchroManager.getInstance().startBGSynchro(context) }
        idleUntil { sync.isCompleted && profile.viewModel.favoriteObject.value.rating != null }
        assertEquals(4 to "Clear and short", profile.viewModel.favoriteObject.value.rating!!.let { it.rating to it.notes })
    }
}
