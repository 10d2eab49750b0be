/*
 * Tests FileDownloader.downloadOrResume against a local HTTP server that serves a fixed 5000-byte
 * file. Two flags steer the server. honourRange chooses whether a Range request gets only the tail
 * or the whole file again, and lengthKnown chooses between a Content-Length and a chunked body
 * with "*" as the total. The server logs each Range header in ranges. Each test collects the whole
 * progress flow, then checks the last event and the bytes on disk.
 */
package com.teldelor.libraries.utils

import com.sun.net.httpserver.HttpServer
import com.teldelor.libraries.utils.download.FileDownloader
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class FileDownloaderTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The byte pattern repeats every 251 values, so a block written at the wrong offset fails
     * assertArrayEquals.
     */
    private val content = ByteArray(5000) { (it % 251).toByte() }
    private val ranges = mutableListOf<String?>()
    private var honourRange = true
    private var lengthKnown = true

    /** Serves content, or its tail as 206 Partial Content for a "bytes=N-" range. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/files/db.zip") { exchange ->
            val range = exchange.requestHeaders.getFirst("Range")
            ranges += range
            // For "bytes=1000-" start is 1000. With honourRange false or no header, start stays 0
            // and the full file is sent.
            val start = range?.takeIf { honourRange }?.removePrefix("bytes=")?.removeSuffix("-")?.toInt() ?: 0
            if (start > 0) {
                exchange.responseHeaders.add("Content-Range", "bytes $start-${content.size - 1}/${if (lengthKnown) content.size else "*"}")
            }
            // A length of 0 makes the server send the body chunked, with no Content-Length.
            exchange.sendResponseHeaders(if (start > 0) 206 else 200, if (lengthKnown) (content.size - start).toLong() else 0)
            // Writes from start to the end of the file, which is the remaining 4000 bytes when
            // start is 1000.
            exchange.responseBody.use { it.write(content, start, content.size - start) }
        }
        start()
    }

    private val url get() = "http://127.0.0.1:${server.address.port}/files/db.zip"

    @After
    fun stop() = server.stop(0)

    @Test
    fun resumesAfterTheBytesOnDiskAndAppendsTheRest() {
        // The first 1000 of the 5000 bytes are already on disk, as after a download cut off
        // partway.
        val zip = folder.newFile("db.zip").apply { writeBytes(content.copyOf(1000)) }

        val progress = runBlocking { FileDownloader(url).downloadOrResume(folder.root, zip).toList() }

        assertEquals(listOf("bytes=1000-"), ranges)
        val percents = progress.filterIsInstance<FileDownloader.Progress.ProgressDownload>().map { it.percent }
        // 1000 of 5000 bytes is 20 %, so a first report above 20 % shows that the bytes already
        // held were counted.
        assertTrue("progress counts the bytes already on disk: $percents", percents.first() > 20)
        assertEquals(100, percents.last())
        assertEquals(FileDownloader.Progress.DownloadFinished(zip), progress.last())
        assertArrayEquals(content, zip.readBytes())
    }

    @Test
    fun wholeFileSentAgainReplacesThePartialOne() {
        // Here the server ignores Range and answers 200 with the whole file. The downloader must
        // replace the partial file rather than append to it, or the file would end up 6000 bytes
        // long.
        honourRange = false
        val zip = folder.newFile("db.zip").apply { writeBytes(content.copyOf(1000)) }

        val progress = runBlocking { FileDownloader(url).downloadOrResume(folder.root, zip).toList() }

        assertEquals(FileDownloader.Progress.DownloadFinished(zip), progress.last())
        assertArrayEquals(content, zip.readBytes())
    }

    @Test
    fun chunkedDownloadOfUnknownLengthFinishesWithoutError() {
        lengthKnown = false
        // No file exists yet at this path.
        val zip = folder.root.resolve("db.zip")

        val progress = runBlocking { FileDownloader(url).downloadOrResume(folder.root, zip).toList() }

        // Without a known total, no ProgressDownload is expected, and the finish is the only
        // event.
        assertEquals(listOf(FileDownloader.Progress.DownloadFinished(zip)), progress)
        assertArrayEquals(content, zip.readBytes())
    }

    @Test
    fun resumeWithUnknownTotalAppendsTheRest() {
        lengthKnown = false
        val zip = folder.newFile("db.zip").apply { writeBytes(content.copyOf(1000)) }

        val progress = runBlocking { FileDownloader(url).downloadOrResume(folder.root, zip).toList() }

        assertEquals(FileDownloader.Progress.DownloadFinished(zip), progress.last())
        assertArrayEquals(content, zip.readBytes())
    }

    @Test
    fun httpErrorIsReportedAsProgressError() {
        val zip = folder.root.resolve("missing.zip")

        val progress = runBlocking {
            FileDownloader(url.replace("db.zip", "none.zip")).downloadOrResume(folder.root, zip).toList()
        }

        assertEquals(1, progress.size)
        val error = (progress.single() as FileDownloader.Progress.Error).exception
        // The 404 from the unknown path arrives as a single Error event wrapping a Retrofit
        // HttpException.
        assertEquals(404, (error as retrofit2.HttpException).code())
    }
}
