/*
 * Tests AppDatabase directly: DAO writes read back through DbRepositoryRoom, the step from schema
 * 63 to 64, pruning of stored free times, and replacing the database from a prepared file while
 * the scanned list follows it. open() always uses the same arguments and preferences, and each
 * test closes what it opens, so the migration test's second open() finds the file its first one
 * wrote.
 */
package com.teldelor.demo.tools.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.teldelor.demo.app.await
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import org.robolectric.RuntimeEnvironment
import com.teldelor.demo.tools.db.entity.AppSystemEntity.AppSystemParam
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.common.StandEntity
import com.teldelor.demo.tools.db.entity.helpers.AvailableTime
import com.teldelor.demo.tools.db.repository.DbRepositoryRoom
import com.teldelor.demo.tools.db.scan.ScanEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.grandcentrix.tray.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Shared with the migration test, which sets and then reads a timestamp here around reopening
     * the database.
     */
    private val preferences = AppPreferences(context)

    private fun open() = AppDatabase(context, 1, 1, 101, "expo-101", false, preferences)

    @Test
    fun eventDataStoredThroughDaosReadThroughRepository() = runBlocking(Dispatchers.IO) {
        val db = open()
        db.accountDao().insert(AccountEntity(id = 102, firstName = "Omar", lastName = "Haddad"))
        db.exhibitorDao().insert(ExhibitorEntity(id = 501, account = 102, company = "Lumen Tools"))
        db.standDao().insert(StandEntity(id = 31, title = "A12", exhibitor = 501), StandEntity(id = 32, title = "A14", exhibitor = 501))
        val start = ZonedDateTime.parse("2030-05-12T09:00:00Z")
        db.sessionDao().insert(SessionEntity(id = 701, uid = "s-701", start = start, end = start.plusHours(1), title = "Opening keynote"))

        val repository = DbRepositoryRoom(db)
        val exhibitor = repository.exhibitorAccountById(501)!!
        assertEquals("Omar", exhibitor.account.firstName)
        // The exhibitor's location joins the titles of both its stands with a comma.
        assertEquals("A12, A14", exhibitor.exhibitor!!.location)
        assertEquals(102L, repository.userAccount(102)!!.account.id)
        val session = repository.sessionById(701)!!.session
        // Compared as epoch seconds, so a different zone or finer precision in the stored value
        // does not fail the test.
        assertEquals("Opening keynote" to start.toEpochSecond(), session.title to session.start.toEpochSecond())
        db.close()
    }

    @Test
    fun schema63MigratesTo64KeepingTheData() = runBlocking(Dispatchers.IO) {
        open().apply {
            scanDao().insertIgnore(ScanEntity(1, 1, 101, "expo-101", time = ZonedDateTime.now(), account = 102, barcode = "B102"))
            close()
        }
        // Schema 63: the question fields without their unique index, a doubled answer among them.
        SQLiteDatabase.openDatabase(context.getDatabasePath(AppDatabase.NAME).path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("DROP INDEX `index_user_scan_question_field_parent_id_scan_id_name`")
            it.execSQL("INSERT INTO user_scan_question_field (parent_id, scan_id, name, value) VALUES (1, 7, 'q', 'a'), (1, 7, 'q', 'b')")
            it.version = 63
        }
        // A non-zero timestamp that the migration must reset to 0; it is read below with -1 as the
        // default, so a missing key fails too.
        preferences.put(AppSystemParam.UserTimeStamp.name, 1700000000L)

        val db = open()
        val sql = db.openHelper.writableDatabase
        assertEquals(64, sql.version)
        sql.query("SELECT (SELECT COUNT(*) FROM scan_store), (SELECT COUNT(*) FROM user_scan_question_field)").use {
            it.moveToFirst()
            // The scan row survives, and the two doubled answers end as one row.
            assertEquals(1 to 1, it.getInt(0) to it.getInt(1))
        }
        assertEquals(0L, preferences.getLong(AppSystemParam.UserTimeStamp.name, -1))
        db.close()
    }

    @Test
    fun freeTimesOfTheLastRequestStayAfterPruning() = runBlocking(Dispatchers.IO) {
        val db = open()
        val dao = db.meetingAvailableTimeDao()
        // Eight hours of 20-minute slots, kept under one request as MeetingRequestsRepositoryImpl does.
        val times = (0 until 24L).map { AvailableTime(1900000000 + it * 1200, 1900001200 + it * 1200) }
        dao.update(7, times)
        dao.deleteOldValues(1000, 20)
        // All 24 slots of request 7 must survive deleteOldValues(1000, 20) unchanged and in order.
        assertEquals(times, dao.getFor(7).first())
        db.close()
    }

    @Test
    fun theScannedListReadsTheDatabaseCreatedFromAFile() {
        val app = signIn()
        val user = app.user!!.accountId
        idleUntil { app.scannedListManager?.scannedAccountIdListStateFlow?.value?.contains(user) == true }
        // A prepared database holding one scan of the user's: account 104.
        val file = context.getDatabasePath("prepared.db")
        runBlocking(Dispatchers.IO) {
            // Built with Room under the name prepared.db, so it lands at the path held in file; it
            // is closed before createDbFomAssets reads that file.
            Room.databaseBuilder(context, AppDatabase::class.java, "prepared.db").build().apply {
                scanDao().insertIgnore(ScanEntity(1, 10, user, "tok-$user", time = ZonedDateTime.now(), account = 104, barcode = "B104"))
                close()
            }
        }
        await { app.createDbFomAssets(1, 10, app.user, file) }
        // Afterwards the list is exactly account 104 followed by the user's own id.
        idleUntil { app.scannedListManager?.scannedAccountIdListStateFlow?.value == listOf(104L, user) }
    }
}
