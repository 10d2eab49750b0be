/*
 * Adds a filter bar with a sort button above the sliding pager's pages and keeps the sort order in
 * ScannedPagerViewModel. The sort dialog sets the order. Every page implementing
 * ScannedListOrderInterface is told the order when it changes and again when the page attaches
 * later. The view model also emits a scan to confirm, which opens in the contact editor.
 */
package com.teldelor.demo.barcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentOnAttachListener
import androidx.fragment.app.viewModels
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.dialog.ScannedSortDialog
import com.teldelor.demo.barcode.dialog.ScannedSortListener
import com.teldelor.demo.barcode.dialog.ScannedSortModel
import com.teldelor.demo.barcode.editcontact.EditContactActivity.Companion.editScanContact
import com.teldelor.demo.databinding.FragmentScannedPagerFiltersBinding
import com.teldelor.demo.fragments.sliding.SlidingFragment
import com.teldelor.libraries.utils.extension.setOnSingleClickListener

/**
 * The scanned badges: the user's scans and, where the event enables it, who scanned the user,
 * under one sort button. A scan link the app was opened with is saved here and opened in the
 * contact editor.
 */
class ScannedPagerFragment : SlidingFragment(), ScannedSortListener {

    override val slidingViewModel: ScannedPagerViewModel by viewModels {
        ScannedPagerViewModel.ViewModelFactory(arguments, AppDelegate.instance.user?.enableLeadCapture == true)
    }

    private lateinit var filters: FragmentScannedPagerFiltersBinding

    /**
     * Runs for each child fragment attached. Pages without the interface, and an order not yet
     * set, are skipped.
     */
    private val sortOnAttach = FragmentOnAttachListener { _, page ->
        slidingViewModel.sortingOrder.value?.let { (page as? ScannedListOrderInterface)?.sortBy(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        (super.onCreateView(inflater, container, savedInstanceState) as ViewGroup).apply {
            // The base view must be a ViewGroup, or the cast above throws. Index 1 places the
            // filter bar right after the layout's first child.
            filters = FragmentScannedPagerFiltersBinding.inflate(inflater, this, false)
            addView(filters.root, 1, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A page made later takes the order chosen before.
        childFragmentManager.addFragmentOnAttachListener(sortOnAttach)
        // The attach listener is registered before this call, so pages attached while the base
        // class sets up its views are covered too.
        super.onViewCreated(view, savedInstanceState)
        filters.lifecycleOwner = viewLifecycleOwner
        filters.sortBtn.setOnSingleClickListener {
            // The dialog gets the sort list for the page currently shown, so the choices can
            // differ between pages.
            ScannedSortDialog(slidingViewModel.getSortedByList(pager.currentItem), this)
                .show(childFragmentManager, ScannedSortDialog.TAG)
        }
        slidingViewModel.sortingOrder.observe(viewLifecycleOwner) { order ->
            filters.order = order
            // Pages already attached are sorted here. Pages attached later get the order from the
            // attach listener.
            childFragmentManager.fragments.filterIsInstance<ScannedListOrderInterface>().forEach { it.sortBy(order) }
        }
        slidingViewModel.scanToConfirm.observe(viewLifecycleOwner) { event ->
            event.infoOrNull?.let { scan ->
                activity?.editScanContact(scan, AppDelegate.instance.user?.person?.exhibitor?.toLong(), true)
            }
        }
    }

    override fun onDestroyView() {
        // Removed along with the view because onViewCreated adds it again. Without this, a
        // recreated view would have two listeners sorting each page twice.
        childFragmentManager.removeFragmentOnAttachListener(sortOnAttach)
        super.onDestroyView()
    }

    override fun handleSelectedSortingOrder(model: ScannedSortModel) {
        slidingViewModel.changeSortingOrder(model)
    }
}
