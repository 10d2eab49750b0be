/*
 * Shows a read-only preview of a captured lead, with every value read from the view model shared
 * with the activity. The edit button hands control back to the host activity through
 * FragmentInterface. A child fragment lists the products, and it is added only on first creation.
 * While the view is at least STARTED, several flows are collected and each one drives one part of
 * the layout: the stars, the category, the client status, the contacted status, the notes and the
 * products section.
 */
package com.teldelor.demo.barcode.editcontact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.databinding.LeadCapturePreviewLayoutBinding
import com.teldelor.libraries.utils.extension.fromHtml
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LeadCapturePreviewFragment : Fragment() {
    /**
     * The host activity must implement this; if it does not, the safe cast makes the edit click do
     * nothing.
     */
    interface FragmentInterface {
        fun onEditButtonClick()
    }

    companion object {
        fun newInstance() = LeadCapturePreviewFragment()
    }

    /**
     * Scoped to the activity, so values set by other fragments of the same activity show up here.
     */
    val viewModel: EditContactViewModel by activityViewModels()

    lateinit var binding: LeadCapturePreviewLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LeadCapturePreviewLayoutBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.editButton.setOnSingleClickListener {
            (activity as? FragmentInterface)?.onEditButtonClick()
        }

        // After recreation the child fragment manager restores the earlier products fragment, so
        // it is replaced only on first creation.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.products_list_wrap,
                    ProductsLeadListFragment.newInstance(false),
                )
                .commit()
        }

        val categoriesStrings = resources.getStringArray(R.array.scan_categories)

        viewLifecycleOwner.lifecycleScope.launch {
            // Every collector below is launched in this block's scope, so all of them stop when
            // the view drops below STARTED and restart when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.hot.onEach {
                    // Each star lights when the rating passes its position, so a value of 3
                    // activates stars one to three.
                    binding.star01.isActivated = it > 0
                    binding.star02.isActivated = it > 1
                    binding.star03.isActivated = it > 2
                    binding.star04.isActivated = it > 3
                    binding.star05.isActivated = it > 4
                }.launchIn(this)

                // An index outside the array, such as -1, shows "-".
                viewModel.categoryIndex.onEach { index ->
                    binding.categoryText.text = categoriesStrings.getOrNull(index) ?: "-"
                }.launchIn(this)

                viewModel.clientIsNew.onEach {
                    // A null value leaves the previous text unchanged.
                    if (it != null) {
                        binding.clientText.setText(if (it)
                            R.string.switch_client_new
                        else
                            R.string.switch_client_old)
                    }
                }.launchIn(this)

                viewModel.clientIsContacted.onEach {
                    if (it != null) {
                        binding.contactedText.setText(
                            if (it) R.string.yes else R.string.no
                        )
                    }
                }.launchIn(this)

                viewModel.notesLiveData.onEach {
                    binding.noteText.setText(it.fromHtml())
                }.launchIn(this)

                viewModel.productsChecked.onEach {
                    // A null or empty list hides the products section.
                    binding.productsWrap.visibility = if ((it?.size ?: 0) > 0)
                        View.VISIBLE else View.GONE
                }.launchIn(this)
            }
        }
    }
}
