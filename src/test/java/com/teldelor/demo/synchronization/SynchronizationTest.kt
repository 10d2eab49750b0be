package com.teldelor.demo.synchronization

import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.app.TestDelegate
import com.teldelor.demo.app.await
import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.tools.SynchroState
import com.teldelor.demo.tools.db.repository.DbRepositoryRoom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SynchronizationTest {
    @Test
    fun firstSynchroFillsTheEventsDataAndAllPagesOfVisitors() {
        val delegate = TestDelegate.withDatabase(null, null)
        val manager = SynchroManager.getInstance()
        assertTrue(await { manager.startFirstSynchro(EPApplication.epApp) })
        assertEquals(SynchroState.Finish, manager.state.value)

        val repository = DbRepositoryRoom(delegate.dbRoom)
        runBlocking(Dispatchers.IO) {
            assertEquals("Tooling for fairs", repository.sessionById(702)!!.session.title)
            val exhibitor = repository.exhibitorAccountById(501)!!
            assertEquals("Omar" to "A12", exhibitor.account.firstName to exhibitor.exhibitor!!.location)
            val product = repository.productById(801)!!.product
            assertEquals("Lumen Scanner" to "${StubServer.url}/files/scanner.png", product.title to product.logo)
            assertEquals("Ines", repository.userAccount(104)!!.account.firstName)
        }
    }

    @Test
    fun firstSynchroEndsWhenTheEventChangesAndEveryBodyIsDropped() {
        val delegate = TestDelegate.withDatabase(null, null)
        val synchronization = Synchronization(EPApplication.epApp, delegate.dbRoom, delegate.commonSettings.apiUrl, null)
        delegate.dbRoom.updateEvent(2, 20)
        assertEquals(true, await { withContext(Dispatchers.IO) { withTimeoutOrNull(20_000) { synchronization.startFirstSynchro() } } })
        assertEquals(SynchroState.Finish, synchronization.progressState.value)
    }

    @Test
    fun firstSynchroEndsWhenTheUserChangesAndTheUserBodyIsDropped() {
        val delegate = TestDelegate.withDatabase(101, "tok-101")
        val synchronization = Synchronization(EPApplication.epApp, delegate.dbRoom, delegate.commonSettings.apiUrl, null)
        delegate.dbRoom.updateUser(102, "tok-102")
        assertEquals(true, await { withContext(Dispatchers.IO) { withTimeoutOrNull(20_000) { synchronization.startFirstSynchro() } } })
        assertEquals(SynchroState.Finish, synchronization.progressState.value)
    }
}
