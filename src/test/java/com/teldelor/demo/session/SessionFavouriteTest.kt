/*
 * Checks that the favourite flag on session 701 survives the application being prepared and signed
 * in again. The flag is set through the sessions list view model and awaited, then read from a
 * fresh view model after the reset.
 */
package com.teldelor.demo.session

import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionFavouriteTest {
    @Test
    fun favouriteKeptAfterRestart() {
        signIn()
        val model = openSessions()
        // Reads presentedItems afresh on each call, so after changeFavorite it returns the current
        // row; single throws unless exactly one session has id 701.
        fun keynote() = model.presentedItems.value!!.map { it.item }.filterIsInstance<SessionDbModel>().single { it.id == 701L }
        model.changeFavorite(keynote())
        idleUntil { keynote().let { it.isFavorite && !it.progressUpdate } }
        // A new process: the app is prepared again, signs in (the user's tables start empty) and syncs the user's data.
        EPApplication::class.java.getDeclaredField("prepared").apply { isAccessible = true }.set(EPApplication.epApp, false)
        signIn()
        val again = openSessions()
        idleUntil { again.presentedItems.value!!.map { it.item }.filterIsInstance<SessionDbModel>().single { it.id == 701L }.isFavorite }
    }
}
