/*
 * Runs one shared downloader over a "downloads" folder in the app's files directory. startDownload
 * marks the content InProgress and sends an analytics event. It then copies the URL's stream into
 * the file named by file() on an IO coroutine and records Downloaded or Failed. All states sit in
 * one StateFlow map keyed by content id. Readers open the same file() path, so the writer and the
 * readers agree on the file name.
 */
package com.teldelor.demo.content

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticOperable
import com.teldelor.demo.tools.analytics.AnalyticOperableData
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import java.net.URL

/**
 * Downloads content files into the app's files folder, one at a time per content, and tells
 * their state by content id.
 */
class DownloadRepository private constructor(private val folder: File) {

    /**
     * SupervisorJob keeps one failing download from cancelling the others. The scope lives as long
     * as the single instance.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _states = MutableStateFlow<Map<Long, DownloadState>>(emptyMap())
    val states: StateFlow<Map<Long, DownloadState>> = _states.asStateFlow()

    /** The downloaded file of a content, once there. */
    fun file(content: ContentDetail): File = File(folder, "${content.id}_${(content.content.title ?: content.id.toString()).replace('/', '_').replace('\\', '_')}")

    fun startDownload(content: ContentDetail, analyticData: AnalyticOperableData) {
        // A content without a URL changes no state and sends no analytics.
        val url = content.content.url ?: return
        // A second request while one is running is dropped. Downloaded or Failed content can be
        // started again, and the new download overwrites the file.
        if (_states.value[content.id] == DownloadState.InProgress) return
        setState(content.id, DownloadState.InProgress)
        AppDelegate.instance.analyticManager.sendAnalytics(AnalyticAction.Download, object : AnalyticOperable {
            override val analyticDescriptionData = analyticData
        })
        scope.launch {
            val state = try {
                folder.mkdirs()
                // Example: id 42 titled "a/b.pdf" becomes "42_a_b.pdf". Slashes are replaced so
                // that a title cannot add directories.
                val target = file(content)
                // use closes both streams even when the copy throws. A partial file may remain,
                // but its state becomes Failed, so opening it asks for the download again.
                URL(url).openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
                DownloadState.Downloaded
            } catch (e: Exception) {
                DownloadState.Failed
            }
            setState(content.id, state)
        }
    }

    private fun setState(id: Long, state: DownloadState) {
        // update applies the change atomically and retries, so downloads finishing together do not
        // lose each other's entries. Entries are added or replaced, never removed.
        _states.update { it + (id to state) }
    }

    companion object {
        @Volatile
        private var instance: DownloadRepository? = null

        fun getInstance(): DownloadRepository = instance ?: synchronized(this) {
            instance ?: DownloadRepository(File(EPApplication.epApp.filesDir, "downloads")).also { instance = it }
        }
    }
}
