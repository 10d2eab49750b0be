/*
 * Drives the first synchronisation against StubServer and against a local server that cuts answers
 * short. The normal run fills the Room database, which is read back through DbRepositoryRoom. A
 * change of event or user after a Synchronization is built must still end in Finish, and a cut
 * answer must end in TryToRepeat and leave its rows out. Each direct run goes through
 * withTimeoutOrNull on Dispatchers.IO, so a hang yields null and fails the true check.
 */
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class SynchronizationTest {
    @Test
    fun firstSynchroFillsTheEventsDataAndAllPagesOfVisitors() {
        val delegate = TestDelegate.withDatabase(null, null)
        val manager = SynchroManager.getInstance()
        // Runs through the shared SynchroManager with the application context; true together with
        // the Finish state below counts as success.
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
        // Changes the stored event after the Synchronization was created, so the run meets an
        // event other than the one it was built with.
        delegate.dbRoom.updateEvent(2, 20)
        assertEquals(true, await { withContext(Dispatchers.IO) { withTimeoutOrNull(20_000) { synchronization.startFirstSynchro() } } })
        assertEquals(SynchroState.Finish, synchronization.progressState.value)
    }

    @Test
    fun firstSynchroEndsWhenTheUserChangesAndTheUserBodyIsDropped() {
        val delegate = TestDelegate.withDatabase(101, "tok-101")
        val synchronization = Synchronization(EPApplication.epApp, delegate.dbRoom, delegate.commonSettings.apiUrl, null)
        // Likewise for the user: the object is built with user 101, and the database then holds
        // user 102.
        delegate.dbRoom.updateUser(102, "tok-102")
        assertEquals(true, await { withContext(Dispatchers.IO) { withTimeoutOrNull(20_000) { synchronization.startFirstSynchro() } } })
        assertEquals(SynchroState.Finish, synchronization.progressState.value)
    }

    @Test
    fun firstSynchroRepeatsWithoutTheCommonRowsWhenTheCommonAnswerBreaksOff() {
        val delegate = TestDelegate.withDatabase(null, null)
        val url = breakingServer("profileappnew", """{"products": [{"id": 891, "name": "Cut"}],""")
        val synchronization = Synchronization(EPApplication.epApp, delegate.dbRoom, url, null)
        assertEquals(true, await { withContext(Dispatchers.IO) { withTimeoutOrNull(20_000) { synchronization.startFirstSynchro() } } })
        assertEquals(SynchroState.TryToRepeat, synchronization.progressState.value)
        // Product 891 appears only in the truncated body, so its absence shows that the partial
        // common answer was not stored.
        assertNull(runBlocking(Dispatchers.IO) { DbRepositoryRoom(delegate.dbRoom).productById(891) })
    }

    @Test
    fun firstSynchroRepeatsWithoutTheVisitorRowsWhenAVisitorPageBreaksOff() {
        val delegate = TestDelegate.withDatabase(null, null)
        val url = breakingServer("visitors", """{"visitors": [{"id": 191, "roles": [1], "first_name": "Cut"}],""")
        val synchronization = Synchronization(EPApplication.epApp, delegate.dbRoom, url, null)
        assertEquals(true, await { withContext(Dispatchers.IO) { withTimeoutOrNull(20_000) { synchronization.startFirstSynchro() } } })
        assertEquals(SynchroState.TryToRepeat, synchronization.progressState.value)
        // Visitor 191 likewise exists only in the truncated page.
        assertNull(runBlocking(Dispatchers.IO) { DbRepositoryRoom(delegate.dbRoom).userAccount(191) })
    }

    /** A server that answers {} to every request but the one for path, whose body it sends short of its Content-Length, as a dropped network does. */
    private fun breakingServer(path: String, body: String): String {
        // Port 0 lets the system pick a free port, which goes into the returned URL; the socket
        // listens only on the loopback address, with a backlog of 50.
        val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        // A daemon thread, so the endless accept loop does not keep the JVM alive after the tests.
        thread(isDaemon = true) {
            while (true) server.accept().use { socket ->
                val reader = socket.getInputStream().bufferedReader()
                // Only the header lines up to the blank line are read. The first of them, the
                // request line, decides the answer: a request line containing /visitors matches
                // path visitors.
                val broken = path in generateSequence { reader.readLine() }.takeWhile { it.isNotEmpty() }.toList().first()
                val answer = if (broken) body else "{}"
                socket.getOutputStream().write(
                    "HTTP/1.1 200 OK\r\nContent-Length: ${answer.length + if (broken) 100 else 0}\r\nConnection: close\r\n\r\n$answer".toByteArray()
                )
            }
        }
        return "http://127.0.0.1:${server.localPort}/"
    }
}
