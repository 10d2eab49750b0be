/*
 * Exercises the documents list on synced content in three ways. One test downloads a file through
 * the confirm dialog. Another stars a document and finds it under My documents. The third opens a
 * downloaded non-PDF file through an ACTION_VIEW intent. Each test reaches rows through the tap
 * helper, which looks only at the RecyclerView's attached children and skips views whose holder
 * has no adapter position. Download progress is watched through DownloadRepository's states map,
 * keyed by content id.
 */
package com.teldelor.demo.content

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.dialogs.DownloadConfirmDialog
import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.main.shown
import com.teldelor.demo.main.withText
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticOperableData
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContentsListTest {
    /** Taps the shown card (or view with id) of the bound file row that shows title (a changed row's old view lingers while it animates). */
    private fun ContentsListFragment.tap(title: String, id: Int = R.id.content_container) {
        // Only children laid out right now are searched, so the row must be on screen. first
        // throws if no bound child shows the title, and check fails if the target view is hidden.
        val rows = requireView().findViewById<RecyclerView>(R.id.contentListView)!!
        (0 until rows.childCount).map(rows::getChildAt)
            .first { rows.getChildViewHolder(it).absoluteAdapterPosition != RecyclerView.NO_POSITION && withText(it, title) != null }
            .findViewById<View>(id)!!.also { check(it.isShown) }.performClick()
    }

    @Test
    fun syncedDocumentsListedAndDownloadedFromTheList() {
        val main = mainScreen()
        val list = openMenu<ContentsListFragment>(main, "Documents")
        idleUntil { withText(list.requireView(), "programme.pdf") != null && withText(list.requireView(), "Floor guide") != null }

        list.tap("programme.pdf")
        // The dialog is found by type among the child fragments, and only once it is resumed, so
        // its view exists.
        idleUntil { list.childFragmentManager.fragments.any { it is DownloadConfirmDialog && it.isResumed } }
        val confirm = list.childFragmentManager.fragments.first { it is DownloadConfirmDialog } as DownloadConfirmDialog
        confirm.requireView().findViewById<View>(R.id.download_button)!!.performClick()
        // States are keyed by content id; 31 is the id of programme.pdf's content.
        idleUntil { DownloadRepository.getInstance().states.value[31] == DownloadState.Downloaded }
    }

    @Test
    fun documentStarredFromDocumentsListedInMyDocuments() {
        val main = mainScreen()
        val list = openMenu<ContentsListFragment>(main, "Documents")
        idleUntil { withText(list.requireView(), "Floor guide") != null }
        // Rows set their star's listener in a post.
        shadowOf(Looper.getMainLooper()).idle()
        list.tap("Floor guide", R.id.star_button)
        // Stored once the backend took it.
        idleUntil { runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRoom.query("SELECT id FROM user_content WHERE id = ?", arrayOf(32)).use { it.count } } == 1 }

        openMenu<ContentsListFragment>(main, "My documents")
        // shown(main) is the fragment opened by the second openMenu. isFavorite marks the starred
        // mode, whose only entry must be Floor guide.
        idleUntil { (shown(main) as ContentsListFragment).viewModel.run { isFavorite && presentedItems.value?.list?.map { it.item.content.title } == listOf("Floor guide") } }
    }

    @Test
    fun aDownloadedFileOtherThanAPdfOpensInItsViewerThroughAContentUri() {
        val main = mainScreen()
        // Robolectric keeps the downloads' singleton between tests: this test's app gets its own, in its files folder.
        DownloadRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The floor guide as a plain text file, downloaded.
        runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRoom.openHelper.writableDatabase.execSQL("UPDATE content_media SET format = 'text/plain' WHERE id = 32") }
        // The URL points at the stub's PDF, but the format is text/plain, matching the row updated
        // above. The app therefore handles the file as text whatever its bytes are.
        val guide = ContentDetail(ContentEntity.ContentMediaEntity(32, "Floor guide", "${StubServer.url}/files/programme.pdf", 0, "text/plain"))
        // Starts the download directly rather than through the dialog, so the file is already
        // Downloaded before the list opens.
        DownloadRepository.getInstance().startDownload(guide, AnalyticOperableData(AnalyticObjectType.FileContent, "32"))
        idleUntil { DownloadRepository.getInstance().states.value[32] == DownloadState.Downloaded }
        val list = openMenu<ContentsListFragment>(main, "Documents")
        idleUntil { withText(list.requireView(), "Floor guide") != null }

        list.tap("Floor guide")
        // Takes the first recorded VIEW intent and skips any others started before it.
        val view = generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        // Compares both values as a pair. Masking the flags with and gives 0 when the read grant
        // is missing, and a file scheme would also fail the check.
        assertEquals("content" to Intent.FLAG_GRANT_READ_URI_PERMISSION, view.data?.scheme to (view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }
}
