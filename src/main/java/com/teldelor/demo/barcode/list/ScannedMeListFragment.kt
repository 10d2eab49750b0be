/*
 * Shows a searchable, sortable list of scans in which other accounts scanned the user. Search text
 * and sort orders go to ScannedMeListViewModel, and item taps from ScannedMeListAdapter open a
 * profile screen. onViewCreated inflates the empty-state layout, and updateColors then tints it.
 */
package com.teldelor.demo.barcode.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.ScannedListOrderInterface
import com.teldelor.demo.barcode.dialog.ScannedSortModel
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.databinding.EmptyScannedBadgesBinding
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.session.SpeakerProfileActivity
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.UserScannedMeDbModel
import com.teldelor.demo.tools.utils.DetailAction
import kotlinx.coroutines.launch

class ScannedMeListFragment: FilterableListFragment<UserScannedMeDbModel>(), ScannedListOrderInterface {
    companion object {
        private val TAG = ScannedMeListFragment::class.java.simpleName
    }

    /**
     * Assigned in onViewCreated, and updateColors reads it, so calling updateColors before the
     * view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var emptyListBinding: EmptyScannedBadgesBinding

    override val viewModel: ScannedMeListViewModel by viewModels {
        ScannedMeListViewModel.ViewModelFactory(this)
    }

    override val timingAnalyticName = "scanned_list"

    override fun searchGeneral(filter: String?) {
        viewModel.updateSearchText(filter)
    }

    /**
     * Speakers and moderators open the speaker profile, other non-person accounts open the
     * exhibitor profile, and persons open the contact editor. Every branch returns silently if the
     * fragment has no activity.
     */
    private fun onItemDetail(action: DetailAction.ItemDetail<UserScannedMeDbModel>) {
        val exhibitor = action.item.account

        if(exhibitor.isSpeaker || exhibitor.account.isModerator) {
            SpeakerProfileActivity.startSpeakerProfile(activity ?: return, exhibitor, null, exhibitor.account.isModerator, false)
        } else if(!exhibitor.isPerson) {
            ExhibitorProfileActivity.showExhibitorProfile(activity ?: return, exhibitor)
        } else {
            // with(EditContactActivity) brings the companion's showProfile extension into scope.
            with(EditContactActivity) { (activity ?: return).showProfile(exhibitor, false, false) }
        }
    }

    /**
     * Display flags are read once, when the adapter is created, and placeholders default to true
     * if no config is loaded. Actions other than ItemDetail are ignored.
     */
    override fun createAdapter(callback: () -> Unit): FilterableAdapter<UserScannedMeDbModel> = ScannedMeListAdapter(
        AppDelegate.instance.config?.showImagePlaceholders ?: true,
        AppDelegate.instance.enableShowLogoInScanList.value,
        AppDelegate.instance.enableShowCategoryInScanList.value,
        { if (it is DetailAction.ItemDetail) onItemDetail(it) },
        callback
    )

    override fun sortBy(orderModel: ScannedSortModel) {
        viewModel.sortByOrder(orderModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the container so only one empty-state view exists, then inflates without
        // attaching and adds the root.
        binding.emptyListContainer.run {
            removeAllViews()
            emptyListBinding = EmptyScannedBadgesBinding.inflate(LayoutInflater.from(context), this, false)
            addView(emptyListBinding.noScannedBadgesContainer)
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }

    override fun updateColors() {
        super.updateColors()
        emptyListBinding.run {
            title.setTextColor(ColorManager.color4)
            info.setTextColor(ColorManager.color5)
        }
        ColorManager.color1
        ContextCompat.getColor(binding.additionalButton.context, R.color.f5)
    }
}
