/*
 * Runs DatabaseExporter against an in-process HTTP server on a local port and checks what it
 * sends. The server's handler records the query, the Authorization header and the raw body into
 * fields that the tests inspect afterwards. export writes a small zip and starts the upload. It
 * then pumps the Robolectric main looper until the callback delivers a status, and gives up after
 * ten seconds.
 */
package com.teldelor.libraries.utils

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.teldelor.libraries.utils.download.DatabaseExporter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class DatabaseExporterTest {
    @get:Rule
    val folder = TemporaryFolder()

    private var query: String? = null
    private var authorization: String? = null
    private var body = ""

    /**
     * Port 0 lets the system pick a free port, which is read back through server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/app/database") { exchange ->
            query = exchange.requestURI.query
            authorization = exchange.requestHeaders.getFirst("Authorization")
            // ISO-8859-1 maps each byte to exactly one char, so the multipart body can be matched
            // as text byte for byte.
            body = exchange.requestBody.readBytes().toString(Charsets.ISO_8859_1)
            val answer = """{"status": true}""".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    /** Exports a small zip to the server's [path] and waits for the callback's status. */
    private fun export(path: String, credentials: String?): DatabaseExporter.StatusResponse? {
        val zip = folder.newFile("export.zip").apply { writeText("zip-bytes") }
        // The server contexts end in app/database, so the exporter must add that part after the
        // given path.
        val exporter = DatabaseExporter(42, "http://127.0.0.1:${server.address.port}$path", credentials, zip)
        var result: DatabaseExporter.StatusResponse? = null

        exporter.exportDB("7", "1700000000", "key") { result = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            // Idling the main looper lets a callback posted there run, and the sleep gives the
            // upload thread time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result
    }

    @Test
    fun uploadsTheZipWithItsFormFieldsAndReportsTheStatus() {
        assertEquals(DatabaseExporter.StatusResponse(true), export("/api/", "dXNlcjpwdw=="))
        assertEquals("event_id=42", query)
        assertEquals("Basic dXNlcjpwdw==", authorization)
        for ((name, value) in listOf("event_id" to "42", "version" to "7", "timestamp" to "1700000000", "statkey" to "key", "type" to "android")) {
            // Each multipart part has a header line naming the field, any further header lines, a
            // blank line, and then the value alone on its own line, with every line ended by CRLF.
            assertTrue("part $name", Regex("name=\"$name\"[^\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n$value\\r\\n").containsMatchIn(body))
        }
        assertTrue(body.contains("name=\"db\"; filename=\"export.zip\""))
        assertTrue(body.contains("zip-bytes"))
    }

    @Test
    fun failedUploadReportsAFalseStatus() {
        // This second context answers 500 with no body. The exporter must still call back, with
        // false.
        server.createContext("/down/app/database") { exchange -> exchange.sendResponseHeaders(500, -1); exchange.close() }
        assertEquals(DatabaseExporter.StatusResponse(false), export("/down/", null))
    }
}
