/*
 * Downloads files from the stub server through DownloadRepository. An existing file must end
 * Downloaded with exactly the stub's bytes, and a missing one must end Failed.
 */
package com.teldelor.demo.content

import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticOperableData
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DocumentDownloadTest {
    /**
     * Builds a PDF content whose URL is the stub server's files path for name.
     */
    private fun content(id: Long, name: String) =
        ContentDetail(ContentEntity.ContentMediaEntity(id, name, "${StubServer.url}/files/$name", 0, "application/pdf"))

    @Test
    fun documentDownloadedMissingOneFailed() {
        signIn()
        val downloads = DownloadRepository.getInstance()
        val data = AnalyticOperableData(AnalyticObjectType.FileContent, "31")

        val programme = content(31, "programme.pdf")
        downloads.startDownload(programme, data)
        idleUntil { downloads.states.value[31] == DownloadState.Downloaded }
        // Compares byte for byte with the file the stub serves, read relative to the working
        // directory.
        assertArrayEquals(File("stubs/server/data/files/programme.pdf").readBytes(), downloads.file(programme).readBytes())

        // The stub has no file by this name, so its state for id 32 must become Failed rather than
        // stay pending.
        downloads.startDownload(content(32, "missing.pdf"), data)
        idleUntil { downloads.states.value[32] == DownloadState.Failed }
    }
}
