/*
 * Tests the scan store manager. Scans kept in the older ScanDatabase are moved into the main
 * database for one user, and scans that failed to send are sent again and updated from the
 * server's answer. scan() builds each test scan with the same fixed time and event values, plus a
 * token made from the user id.
 */
package com.teldelor.demo.tools.scanstore

import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.app.TestDelegate
import com.teldelor.demo.app.await
import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.tools.db.scan.ScanEntity
import com.teldelor.demo.tools.scanstore.db.ScanDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class ScanStoreManagerTest {
    private val time = ZonedDateTime.parse("2030-05-12T10:15:00Z")

    /**
     * When a test does not set them, account defaults to -1 and progress to InProgress.
     */
    private fun scan(user: Long, barcode: String, account: Long = -1, progress: ScanError = ScanError.InProgress) =
        ScanEntity(1, 10, user, "tok-$user", time = time, account = account, barcode = barcode, sendProgress = progress)

    @Test
    fun scansOfTheFormerScanDatabaseMoveIntoTheStore() {
        val delegate = TestDelegate.withDatabase(101, "tok-101")
        runBlocking(Dispatchers.IO) { scansMove(delegate) }
    }

    private suspend fun scansMove(delegate: com.teldelor.demo.app.AppDelegate) {
        val old = ScanDatabase(EPApplication.epApp)
        old.scanDAO().insertScan(scan(101, "B102", account = 102), listOf(801L))
        old.scanDAO().insertScan(scan(103, "B101", account = 101), null)
        // transferScans(1, 101) must move only user 101's scan, product 801 included. The check
        // below shows that the moved scan is gone from the old database while user 103's scan is
        // kept.
        delegate.scanStoreManager.transferScans(1, 101)

        val moved = delegate.dbRoom.scanDao().getAllScansList(1, 101).single()
        assertEquals(Triple("B102", 102L, listOf(801L)), Triple(moved.scan.barcode, moved.scan.account, moved.products))
        assertEquals(listOf(103L), (old.scanDAO().getAllScansList(1, 101) + old.scanDAO().getAllScansList(1, 103)).map { it.scan.user })
        old.close()
    }

    @Test
    fun unsentScansAreSentAndTakeTheServersScanAndAccount() {
        StubServer.url
        val delegate = TestDelegate.withDatabase(101, "tok-101")
        val db = delegate.dbRoom
        runBlocking(Dispatchers.IO) {
            db.scanDao().insertIgnore(scan(101, "B102", progress = ScanError.InternetConnection))
            // One minute later than the first scan, so sorting by time below puts B102 first.
            db.scanDao().insertIgnore(scan(101, "B999", progress = ScanError.InternetConnection).copy(time = time.plusMinutes(1)))
        }
        await { delegate.scanStoreManager.sendScans() }
        val scans = runBlocking(Dispatchers.IO) { db.scanDao().getAllScansList(1, 101) }.map { it.scan }.sortedBy { it.time }
        // The known badge ends as Success and the unknown one as NotFound; the first also gets
        // account 102 and a server scan id.
        assertEquals(listOf(ScanError.Success, ScanError.NotFound), scans.map { it.sendProgress })
        assertEquals(102L, scans[0].account)
        assertTrue(scans[0].scanId != null)
    }
}
