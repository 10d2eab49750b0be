/*
 * Drives the scanned-badge screen under Robolectric. The first test feeds two barcodes through the
 * capture view model, then checks the list order and the sort dialog's choices. The second test
 * rebuilds the activity while the sort sheet is open. Every step waits with idleUntil on a
 * condition, not for a fixed time, so background work can finish first.
 */
package com.teldelor.demo.barcode

import com.google.android.gms.vision.barcode.Barcode
import com.teldelor.demo.barcode.capture.BarcodeCaptureViewModel
import com.teldelor.demo.barcode.Constants.ScannedSortEnum
import com.teldelor.demo.barcode.dialog.ScannedSortDialog
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.main.shown
import com.teldelor.demo.main.tapRow
import com.teldelor.demo.main.withText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScannedSortTest {
    @Test
    fun newestFirstThenTheSortDialogListsItsChoicesAndTurnsTheOrder() {
        val main = mainScreen("omar@example.org", "expo-102")
        val capture = BarcodeCaptureViewModel.ViewModelFactory(true).create(BarcodeCaptureViewModel::class.java)
        // Counts emissions of scanToConfirm. Waiting for 1 and then for 2 keeps B101 scanned
        // before B104, so their scan dates come in that order.
        var confirmed = 0
        capture.scanToConfirm.observeForever { confirmed++ }
        capture.handleBarcode(Barcode().apply { rawValue = "B101"; displayValue = "B101" })
        idleUntil { confirmed == 1 }
        capture.handleBarcode(Barcode().apply { rawValue = "B104"; displayValue = "B104" })
        idleUntil { confirmed == 2 }
        val scanned = openMenu<ScannedPagerFragment>(main, "Scan badge")
        // Reads the barcodes of the first ScannedListFragment child's presented list. It yields
        // null while any link in the chain is still missing, so idleUntil keeps polling instead of
        // failing.
        val codes = { scanned.childFragmentManager.fragments.filterIsInstance<ScannedListFragment>().firstOrNull()?.viewModel?.presentedItems?.value?.list?.map { it.item.scan.barcode } }
        // Newest first: B104, scanned last, heads the list.
        idleUntil { codes() == listOf("B104", "B101") }

        withText(scanned.requireView(), ScannedSortEnum.SORT_BY_SCAN_DATE.orderName)!!.performClick()
        idleUntil { scanned.childFragmentManager.findFragmentByTag(ScannedSortDialog.TAG)?.isResumed == true }
        // The dialog is found by its tag and read through its binding. The list of choices is the
        // view the taps below search.
        val choices = (scanned.childFragmentManager.findFragmentByTag(ScannedSortDialog.TAG) as ScannedSortDialog).binding.sortByList
        idleUntil { ScannedSortEnum.values().all { withText(choices, it.orderName) != null } }
        // Picking the scan-date choice again turns the order, so the oldest scan, B101, now comes
        // first.
        tapRow(choices, ScannedSortEnum.SORT_BY_SCAN_DATE.orderName)
        idleUntil { codes() == listOf("B101", "B104") }
    }

    @Test
    fun theSortSheetIsRebuiltWithTheScreenOnRotation() {
        signIn("omar@example.org", "expo-102")
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { shown(screen.get()) != null }
        val scanned = openMenu<ScannedPagerFragment>(screen.get(), "Scan badge")
        // performClick returns a Boolean, so the test becomes true as soon as the view exists and
        // has been clicked. The click is retried until the view appears.
        idleUntil { withText(scanned.requireView(), ScannedSortEnum.SORT_BY_SCAN_DATE.orderName)?.performClick() != null }
        idleUntil { scanned.childFragmentManager.findFragmentByTag(ScannedSortDialog.TAG)?.isResumed == true }
        // The system rebuilds the screen, and the sheet on it, through their no-argument constructors.
        screen.recreate()
        // After recreate, screen.get() is the new activity. The check passes only if its shown
        // pager fragment again holds a resumed dialog under the same tag.
        idleUntil { (shown(screen.get()) as? ScannedPagerFragment)?.childFragmentManager?.findFragmentByTag(ScannedSortDialog.TAG)?.isResumed == true }
    }
}
