package com.teldelor.demo.barcode

import com.google.android.gms.vision.barcode.Barcode
import com.teldelor.demo.R
import com.teldelor.demo.barcode.capture.BarcodeCaptureViewModel
import com.teldelor.demo.barcode.editcontact.EditContactViewModel
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.scanstore.ScanError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BadgeScanTest {
    /** What the scan screen's detector hands the view model once the camera decoded a badge. */
    private fun BarcodeCaptureViewModel.read(code: String) = handleBarcode(Barcode().apply { rawValue = code; displayValue = code })

    @Test
    fun unknownCodeReportedSameBadgeKeptOnceNoteSentAndExported() {
        val app = signIn("omar@example.org", "expo-102")
        val capture = BarcodeCaptureViewModel.ViewModelFactory(true).create(BarcodeCaptureViewModel::class.java)
        val confirmed = mutableListOf<ScanAccountDbModel>()
        capture.scanToConfirm.observeForever { it.infoOrNull?.let(confirmed::add) }

        capture.read("NOBODY-7")
        idleUntil { capture.scanError.value != -1 }
        assertEquals(R.string.wrong_qr_code, capture.scanError.value)
        capture.clearError()

        capture.read("B101")
        idleUntil { confirmed.size == 1 }
        capture.read("B101")
        idleUntil { confirmed.size == 2 }
        val anna = { runBlocking { app.dbRepository!!.scannedBadges(1, 102).first() }.filter { it.scan.barcode == "B101" } }
        idleUntil { anna().size == 1 }
        assertEquals(101L, anna().single().scan.account)
        assertEquals(ScanError.Success, anna().single().scan.sendProgress)

        val lead = EditContactViewModel(confirmed[0].account!!, anna().single(), emptyList(), 501L, true)
        lead.updateNote("Wants a demo")
        lead.saveBadge()
        idleUntil { anna().single().scan.run { note == "Wants a demo" && sendProgress == ScanError.Success } }

        val pager = ScannedPagerViewModel.ViewModelFactory(null, true).create(ScannedPagerViewModel::class.java)
        pager.startExportRequest()
        idleUntil { pager.message.value != null }
        assertEquals(R.string.export_scans_message, pager.message.value!!.infoOrNull)
    }
}
