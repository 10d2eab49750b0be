/*
 * Records one analytics action, then runs AnalyticWorker twice by hand. StubServer is first asked
 * to make the analytics path unreachable once, so the first run must return retry and the second
 * success. Afterwards none of the recorded rows may remain, whether unsent or prepared.
 */
package com.teldelor.demo.tools.analytics

import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.tools.analytics.network.AnalyticWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AnalyticUploadTest {
    @Test
    fun recordedActionsUploadedAfterAFailedRunThenCleared() {
        val app = signIn()
        val manager = app.analyticManager
        // info(false) gives rows not yet handed out and info(true) the prepared ones; the call
        // runs on Dispatchers.IO and blocks for the result.
        fun rows(prepared: Boolean) = runBlocking(Dispatchers.IO) { manager.repository.info(prepared) }
        manager.sendAnalytics(AnalyticAction.Download, object : AnalyticOperable {
            override val analyticDescriptionData =
                AnalyticOperableData(AnalyticObjectType.FileContent, "31", null, null, ObjectTypes(true), null)
        })
        idleUntil { rows(false).isNotEmpty() }
        // Ids of the rows present before the worker runs; the final check looks for exactly these.
        val recorded = rows(false).map { it.id }

        // What WorkManager hands the periodic work the manager enqueues.
        val executor = Executors.newSingleThreadExecutor()
        // Parameters built by hand: the input data carries the app id, and both updaters return
        // futures that are never completed.
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf("app.id" to app.commonSettings.appId), emptyList(), WorkerParameters.RuntimeExtras(),
            0, 0, executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() },
        )
        // The first run finds the backend out of reach; the next one sends the same rows.
        val connection = URL("${StubServer.url}/api/stub/unreachable").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.write("path=analytics&times=1".toByteArray())
        // Reading the response makes the request complete before the worker starts.
        connection.inputStream.readBytes()
        assertEquals(ListenableWorker.Result.retry(), runBlocking { AnalyticWorker(EPApplication.epApp, params).doWork() })
        assertEquals(ListenableWorker.Result.success(), runBlocking { AnalyticWorker(EPApplication.epApp, params).doWork() })
        idleUntil { (rows(false) + rows(true)).none { it.id in recorded } }
    }
}
