/*
 * Drives one badge scan through the app while the stub backend refuses uploads, then runs the scan
 * store worker by hand to check that it retries and later succeeds. uploadsUnreachable posts a
 * count to the stub server, and that many following uploads fail. With a count of two, the
 * capture's own upload and the worker's first run both fail, and the second run goes through. Each
 * step reads the scan's sendProgress back from the app's database, and the queue of scans to send
 * must be empty at the end.
 */
package com.teldelor.demo.tools.scanstore

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.google.android.gms.vision.barcode.Barcode
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.barcode.capture.BarcodeCaptureViewModel
import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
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
class ScanUploadTest {
    /** The backend answers the next uploads of scans as out of reach. */
    private fun uploadsUnreachable(times: Int) {
        val connection = URL("${StubServer.url}/api/stub/unreachable").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // The form names the upload route to refuse and how many calls in a row.
        connection.outputStream.write("path=profileappnew&times=$times".toByteArray())
        // HttpURLConnection sends the request only when the response is read, so this line makes
        // sure the stub is set before the scan is made.
        connection.inputStream.readBytes()
    }

    @Test
    fun failedUploadRetriedByTheWorker() {
        val app = signIn("omar@example.org", "expo-102")
        // The scan and the worker's first run find the backend out of reach.
        uploadsUnreachable(2)
        val capture = BarcodeCaptureViewModel.ViewModelFactory(true).create(BarcodeCaptureViewModel::class.java)
        capture.handleBarcode(Barcode().apply { rawValue = "B101"; displayValue = "B101" })
        // Each call queries the database again. single throws until the B101 scan is stored, which
        // is why idleUntil wraps it in runCatching.
        val scan = { runBlocking { app.dbRepository!!.scannedBadges(1, 102).first() }.single { it.scan.barcode == "B101" }.scan }
        idleUntil { runCatching { scan().sendProgress == ScanError.InternetConnection }.getOrDefault(false) }

        // What WorkManager hands the work the manager enqueues.
        val executor = Executors.newSingleThreadExecutor()
        // These parameters are built by hand so that doWork can be called directly. The two
        // trailing lambdas answer progress and foreground updates with futures that are never
        // completed.
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf(), emptyList(), WorkerParameters.RuntimeExtras(),
            0, 0, executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() },
        )
        // This is the second refused upload, after the capture's: the worker asks for a retry and
        // leaves the scan marked as a connection error.
        assertEquals(ListenableWorker.Result.retry(), runBlocking { ScanStoreWorker(EPApplication.epApp, params).doWork() })
        assertEquals(ScanError.InternetConnection, scan().sendProgress)

        // The same params are reused. The stub's count of two is now spent, so this run uploads
        // and reports success.
        assertEquals(ListenableWorker.Result.success(), runBlocking { ScanStoreWorker(EPApplication.epApp, params).doWork() })
        assertEquals(ScanError.Success, scan().sendProgress)
        // The query runs on the IO dispatcher rather than the test thread. An empty list shows
        // that the sent scan left the queue.
        assertEquals(emptyList<Any>(), runBlocking(Dispatchers.IO) { app.dbRoom.scanDao().scansToSend() })
    }
}
