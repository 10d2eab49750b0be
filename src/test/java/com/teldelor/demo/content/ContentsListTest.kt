package com.teldelor.demo.content

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.dialogs.DownloadConfirmDialog
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.main.withText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentsListTest {
    /** Taps the card of the bound file row that shows title (a changed row's old view lingers while it animates). */
    private fun ContentsListFragment.tap(title: String) {
        val rows = requireView().findViewById<RecyclerView>(R.id.contentListView)!!
        (0 until rows.childCount).map(rows::getChildAt)
            .first { rows.getChildViewHolder(it).absoluteAdapterPosition != RecyclerView.NO_POSITION && withText(it, title) != null }
            .findViewById<View>(R.id.content_container)!!.performClick()
    }

    @Test
    fun syncedDocumentsListedAndDownloadedFromTheList() {
        val main = mainScreen()
        val list = openMenu<ContentsListFragment>(main, "Documents")
        idleUntil { withText(list.requireView(), "programme.pdf") != null && withText(list.requireView(), "Floor guide") != null }

        list.tap("programme.pdf")
        idleUntil { list.childFragmentManager.fragments.any { it is DownloadConfirmDialog && it.isResumed } }
        val confirm = list.childFragmentManager.fragments.first { it is DownloadConfirmDialog } as DownloadConfirmDialog
        confirm.requireView().findViewById<View>(R.id.download_button)!!.performClick()
        idleUntil { DownloadRepository.getInstance().states.value[31] == DownloadState.Downloaded }
    }
}
