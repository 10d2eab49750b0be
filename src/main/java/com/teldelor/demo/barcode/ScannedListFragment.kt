/*
 * Connects the filterable list of the user's scans to ScannedListViewModel. Search text and the
 * sort order chosen in the pager are forwarded to the view model, and its events come back as
 * navigation or saves. A code read on the capture screen returns through the activity result
 * contract as a deep link target. The view model resolves that target into a showScanDeeplink
 * event, which this fragment opens.
 */
package com.teldelor.demo.barcode

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.capture.BarcodeCaptureActivity
import com.teldelor.demo.barcode.dialog.ScannedSortModel
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.products.ProductProfileActivity
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.utils.DetailAction
import com.teldelor.libraries.utils.extension.setOnSingleClickListener

/**
 * The user's scanned badges: a tap opens the scan in the contact editor, the extra button opens
 * the scan screen, and an event link read there opens what it points to.
 */
class ScannedListFragment : FilterableListFragment<ScanAccountDbModel>(), ScannedListOrderInterface {

    /**
     * Scoped to this fragment, so each page of the pager holds its own view model.
     */
    override val viewModel: ScannedListViewModel by viewModels {
        ScannedListViewModel.ViewModelFactory(this)
    }

    override val timingAnalyticName = "scanned_badges"

    /**
     * Read on each access from the current user. It is null when the user, the person or the
     * exhibitor is missing.
     */
    private val leadExhibitorId: Long?
        get() = AppDelegate.instance.user?.person?.exhibitor?.toLong()

    /**
     * Registered as a field, as the result API requires registration before the fragment is
     * started. A null result, which the contract gives for any non-OK result, is ignored.
     */
    private val capture = registerForActivityResult(BarcodeCaptureActivity.ActivityContract()) { target ->
        target?.let(viewModel::handleTargetDeeplink)
    }

    /**
     * The flags are read once, when the adapter is built, so a later change to the user or config
     * does not reach an existing adapter. Only ItemDetail actions open anything; other detail
     * actions are dropped.
     */
    override fun createAdapter(callback: () -> Unit): FilterableAdapter<ScanAccountDbModel> = ScannedListAdapter(
        showStarContainer = AppDelegate.instance.user?.enableLeadCapture == true,
        showPlaceholder = AppDelegate.instance.config?.showImagePlaceholders ?: true,
        showLogoInScanList = AppDelegate.instance.enableShowLogoInScanList.value,
        showCategoryInScanList = AppDelegate.instance.enableShowCategoryInScanList.value,
        onDetail = { if (it is DetailAction.ItemDetail) editScan(it.item) },
        callback = callback
    )

    private fun editScan(scan: ScanAccountDbModel) {
        // Nothing opens while no activity is attached. This screen passes false as the last
        // argument, where the pager and the capture screen pass true.
        with(EditContactActivity) { activity?.editScanContact(scan, leadExhibitorId, false) }
    }

    override fun searchGeneral(search: String?) {
        viewModel.updateSearchText(search)
    }

    override fun sortBy(model: ScannedSortModel) {
        viewModel.sortByOrder(model)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.additionalButton.setOnSingleClickListener {
            // The lead flag is true only when the current user exists and has lead capture
            // enabled.
            capture.launch(AppDelegate.instance.user?.enableLeadCapture == true)
        }
        viewModel.onAddNewScanAction.observe(viewLifecycleOwner) {
            it.infoOrNull?.let { lead -> capture.launch(lead) }
        }
        viewModel.scanToConfirm.observe(viewLifecycleOwner) {
            it.infoOrNull?.let { scan -> viewModel.saveConfirmedBadge(scan) }
        }
        viewModel.showScanDeeplink.observe(viewLifecycleOwner) { event ->
            val activity = activity ?: return@observe
            // The content and profile variants open the same screens, and the deep link carried by
            // the content variants is not read here. A null event or payload does nothing.
            when (val link = event?.infoOrNull) {
                is ShowScanDeeplink.ShowProductContent -> ProductProfileActivity.showProductProfile(activity, link.product)
                is ShowScanDeeplink.ShowProductProfile -> ProductProfileActivity.showProductProfile(activity, link.product)
                is ShowScanDeeplink.ShowExhibitorContent -> ExhibitorProfileActivity.showExhibitorProfile(activity, link.exhibitor)
                is ShowScanDeeplink.ShowExhibitorProfile -> ExhibitorProfileActivity.showExhibitorProfile(activity, link.exhibitor)
                is ShowScanDeeplink.ShowPersonProfile -> with(EditContactActivity) { activity.showProfile(link.account, false) }
                null -> {}
            }
        }
    }
}
