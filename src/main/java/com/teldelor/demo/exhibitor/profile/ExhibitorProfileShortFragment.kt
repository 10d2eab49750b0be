/*
 * Builds a card from a binding inflated in onCreateView and refills the title, location and image
 * each time the view model's exhibitor LiveData emits. The view model comes from its factory,
 * given this fragment, whose arguments carry the exhibitor entity and sector id set by
 * newInstance. Tapping the header starts the full profile activity and closes the card, and OK
 * only closes it.
 */
package com.teldelor.demo.exhibitor.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentProfileExhibitorShortBinding
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo

/**
 * A short card of an exhibitor on a sector: logo, name and location; the name opens the full
 * profile.
 */
class ExhibitorProfileShortFragment : DialogFragment() {

    companion object {
        private val TAG = ExhibitorProfileShortFragment::class.java.simpleName
        val ARG_EXHIBITOR = "$TAG.exhibitor"
        val ARG_SECTOR = "$TAG.sector"

        /**
         * Both values go into the arguments, so they survive re-creation of the fragment.
         */
        fun newInstance(exhibitor: ExhibitorEntity, sectorId: Long) = ExhibitorProfileShortFragment().apply {
            arguments = bundleOf(ARG_EXHIBITOR bundleTo exhibitor, ARG_SECTOR bundleTo sectorId)
        }
    }

    private val viewModel: ExhibitorShortFragmentViewModel by viewModels {
        ExhibitorShortFragmentViewModel.ViewModelFactory(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentProfileExhibitorShortBinding.inflate(inflater, container, false)
        // Placeholders show by default when no config is loaded.
        val showPlaceholders = AppDelegate.instance.config?.showImagePlaceholders ?: true
        viewModel.exhibitor.observe(viewLifecycleOwner) { account ->
            binding.exhibitorTitle.setHtml(account.title)
            binding.locations.setHtml(account.location)
            binding.exhibitorImage.setImageSource(account, showPlaceholders)
            // The listener is replaced on each emission, so it always opens the latest account.
            binding.headerWrap.setOnClickListener {
                activity?.let { ExhibitorProfileActivity.showExhibitorProfile(it, account) }
                dismiss()
            }
        }
        binding.okButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
