/*
 * Exercises the analytics repository on a real AnalyticDatabase. Events move from unsent to
 * prepared and are then removed by id, while timings remain until they are deleted by uuid.
 */
package com.teldelor.demo.tools.analytics.db

import com.teldelor.libraries.utils.networking.CryptedString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticDatabaseTest {
    @Test
    fun recordsAreHandedOutOnceAndRemovedAfterUpload() = runBlocking(Dispatchers.IO) {
        val db = AnalyticDatabase(RuntimeEnvironment.getApplication(), 1, "device")
        val repository = DbRepositoryImpl(db)
        repository.saveInfo(AnalyticEntity(101, CryptedString.Token("tok-101"), 1, null, "{\"action\":\"view\"}", sending = false))
        repository.saveInfo(AnalyticEntity(101, CryptedString.Token("tok-101"), 1, null, "{\"action\":\"click\"}", sending = false))

        val first = repository.info(false)
        // Rows come back in the order they were saved.
        assertEquals(listOf("{\"action\":\"view\"}", "{\"action\":\"click\"}"), first.map { it.action })
        repository.updatePrepared(first.map { it.id })
        // After updatePrepared both rows are in the prepared set and none is unsent, so
        // info(false) does not hand them out a second time.
        assertEquals(0 to 2, repository.info(false).size to repository.info(true).size)
        repository.removeItemsByIdList(first.map { it.id })
        assertEquals(0, repository.info(true).size)
        db.close()
    }

    @Test
    fun timingsStayUntilConfirmed() = runBlocking(Dispatchers.IO) {
        val db = AnalyticDatabase(RuntimeEnvironment.getApplication(), 1, "device")
        val repository = DbRepositoryImpl(db)
        repository.addTiming(AnalyticTimingEntity("u-1", "/", "session_list", 10, 20, 1, 101, "device", TimingEntityType.Ordinal))
        repository.addTiming(AnalyticTimingEntity("u-2", null, null, 0, 0, 1, 101, "device", TimingEntityType.Notification, 7))
        repository.deleteTiming("u-1")
        // single fails unless deleting u-1 left exactly one timing; the one left keeps its
        // Notification type and notification id 7.
        val left = repository.timingToSend().single()
        assertEquals(Triple("u-2", TimingEntityType.Notification, 7), Triple(left.uuid, left.type, left.notificationId))
        db.close()
    }
}
