/*
 * Drives the badge scan flow through the app's screens. It opens the scanned list from the menu,
 * starts the capture activity from the list's button, feeds decoded codes into the capture view
 * model and follows the contact editor intents it starts. The list fragment's view model is then
 * polled until the saved scan, its note and the export message appear. Each step waits with
 * idleUntil on the looper, since the app does its work on the main thread.
 */
package com.teldelor.demo.barcode

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.vision.barcode.Barcode
import com.teldelor.demo.R
import com.teldelor.demo.barcode.capture.BarcodeCaptureActivity
import com.teldelor.demo.barcode.capture.BarcodeCaptureViewModel
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.barcode.editcontact.EditContactViewModel
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.main.withText
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.scanstore.ScanError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BadgeScanTest {
    /** What the scan screen's detector hands the view model once the camera decoded a badge. */
    private fun BarcodeCaptureViewModel.read(code: String) = handleBarcode(Barcode().apply { rawValue = code; displayValue = code })

    @Test
    fun scanBadgeFromTheMenuUnknownCodeReportedSameBadgeKeptOnceNoteSentAndExported() {
        val main = mainScreen("omar@example.org", "expo-102")
        val scanned = openMenu<ScannedPagerFragment>(main, "Scan badge")
        // The wait needs both the tab label and a resumed list fragment, because the list's view
        // and view model are used straight after.
        idleUntil { withText(scanned.requireView(), "Scanned me") != null && scanned.childFragmentManager.fragments.any { it is ScannedListFragment && it.isResumed } }
        val list = scanned.childFragmentManager.fragments.filterIsInstance<ScannedListFragment>().single()
        list.requireView().findViewById<View>(R.id.additionalButton)!!.performClick()
        // This drains the activities started for a result until it reaches the capture one,
        // skipping any started earlier.
        val intent = generateSequence { shadowOf(main).nextStartedActivityForResult }.first { it.intent.component?.className == BarcodeCaptureActivity::class.java.name }.intent
        val scanScreen = Robolectric.buildActivity(BarcodeCaptureActivity::class.java, intent).setup().get()
        // This is the same view model instance the activity holds, so reads made here reach the
        // screen's state.
        val capture = ViewModelProvider(scanScreen)[BarcodeCaptureViewModel::class.java]
        // The scan that the next contact editor opens with, once a badge read is answered.
        val edited = {
            var editor: Intent? = null
            idleUntil { editor = generateSequence { shadowOf(scanScreen).nextStartedActivity }.firstOrNull { it.hasExtra(EditContactActivity.SCAN_OBJECT) }; editor != null }
            editor!!.getParcelableExtra<ScanAccountDbModel>(EditContactActivity.SCAN_OBJECT)!!
        }

        // A code that matches no account must set scanError to the wrong-code string. The wait is
        // on scanError leaving -1, and clearError resets it before the next read.
        capture.read("NOBODY-7")
        idleUntil { capture.scanError.value != -1 }
        assertEquals(R.string.wrong_qr_code, capture.scanError.value)
        capture.clearError()

        // The camera reads a badge in several frames: reads in the same second (the scan table's key holds the time
        // to the second) keep one scan.
        while (System.currentTimeMillis() % 1000 > 200) Thread.sleep(5)
        capture.read("B101")
        capture.read("B101")
        // Each read is answered by opening an editor, so both intents are taken; the first one's
        // scan is kept for the editor view model below.
        val scan = edited()
        edited()
        // This looks up the list rows for this badge in the presented items, treating a missing
        // value as an empty list.
        val anna = { list.viewModel.presentedItems.value?.list.orEmpty().map { it.item }.filter { it.scan.barcode == "B101" } }
        idleUntil { anna().size == 1 && anna().single().scan.sendProgress == ScanError.Success }
        // The scan resolves to account 101 once it is sent.
        assertEquals(101L, anna().single().scan.account)

        // The editor view model is built over the scan's account and the listed row. Saving must
        // update that same single row's note and bring it back to sent.
        val lead = EditContactViewModel(scan.account!!, anna().single(), emptyList(), 501L, true)
        lead.updateNote("Wants a demo")
        lead.saveBadge()
        idleUntil { anna().singleOrNull()?.scan?.run { note == "Wants a demo" && sendProgress == ScanError.Success } == true }

        // Export is requested through the pager's sliding view model, which answers with an info
        // message rather than a file.
        scanned.slidingViewModel.startExportRequest()
        idleUntil { scanned.slidingViewModel.message.value != null }
        assertEquals(R.string.export_scans_message, scanned.slidingViewModel.message.value!!.infoOrNull)
    }
}
