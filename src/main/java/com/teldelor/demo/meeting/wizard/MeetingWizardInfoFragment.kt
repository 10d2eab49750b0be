/*
 * Fills the wizard's Info page from the shared view model and sends each choice back to it.
 * Spinners and chip groups are rebuilt from scratch whenever their LiveData emits, and each
 * entry's callback calls the matching view model method. Host and guest lists, and the visibility
 * of five containers, come from StateFlows that are collected only while the view is at least
 * STARTED. The subject and message depend on the data binding set up in onCreateView, which needs
 * viewLifecycleOwner for its LiveData to update the views. The page asks the view model to
 * validate it once each time its view is created.
 */
package com.teldelor.demo.meeting.wizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.teldelor.demo.databinding.FragmentMeetingWizardInfoBinding
import com.teldelor.demo.meeting.wizard.adapter.AccountItemWrapper
import com.teldelor.demo.meeting.wizard.container.LocationSpinnerContainer
import com.teldelor.demo.meeting.wizard.container.MeetingWizardPage
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The wizard's Info page: the hosts and guests, the subject and message (bound two-way to the view
 * model), the duration, the place, and the products and contents to talk about.
 */
class MeetingWizardInfoFragment : Fragment() {

    /**
     * Scoped to the activity, so every wizard page reads and writes the same state.
     */
    private val viewModel: MeetingWizardViewModel by activityViewModels()
    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentMeetingWizardInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMeetingWizardInfoBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.durationSpinnerData.observe(viewLifecycleOwner) { list ->
            binding.durationSpinner.fill(list, viewModel.selectedDurationIndex) { viewModel.setSelectedDurationIndex(it) }
        }
        // Titles come from spinnerTitle; the index passed back is a position in this whole list,
        // with heading entries included.
        viewModel.locationSpinnerData.observe(viewLifecycleOwner) { list ->
            binding.locationSpinner.fill(list.map { it.spinnerTitle() }, viewModel.placeIndex) { viewModel.selectLocation(it) }
        }
        viewModel.locationOtherSpinnerData.observe(viewLifecycleOwner) { list ->
            binding.otherLocationSpinner.fill(list, viewModel.placeOtherIndex) { viewModel.selectOtherLocation(it) }
        }
        // The second argument is true for items from productsMyOwn and false for items from
        // productsOtherSide; the content lists below follow the same rule.
        viewModel.productsMyOwn.observe(viewLifecycleOwner) { list ->
            binding.ownProducts.fill(list.map { Triple(it.product.title, it.selected) { viewModel.onSelectProduct(it, true) } })
        }
        viewModel.productsOtherSide.observe(viewLifecycleOwner) { list ->
            binding.otherProducts.fill(list.map { Triple(it.product.title, it.selected) { viewModel.onSelectProduct(it, false) } })
        }
        viewModel.ownContentsList.observe(viewLifecycleOwner) { list ->
            binding.ownContents.fill(list.map { Triple(it.content.title, it.selected) { viewModel.onSelectContent(it, true) } })
        }
        viewModel.otherContentsList.observe(viewLifecycleOwner) { list ->
            binding.otherContents.fill(list.map { Triple(it.content.title, it.selected) { viewModel.onSelectContent(it, false) } })
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels these collectors when the view drops below STARTED and
            // starts them again on return, so each StateFlow repaints with its current value.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission rebuilds the chip group; tapping a close icon passes that account
                // to removeHost or removeGuest.
                launch { viewModel.selectedHostPersons.collect { binding.hostsList.fill(it, viewModel::removeHost) } }
                launch { viewModel.selectedGuestPersons.collect { binding.guestsList.fill(it, viewModel::removeGuest) } }
                visible(viewModel.hostPersonsListVisible, binding.hostsContainer)
                visible(viewModel.guestPersonsListVisible, binding.guestsContainer)
                visible(viewModel.showOtherLocationField, binding.otherLocationContainer)
                visible(viewModel.showOwnSelectGroup, binding.ownSelectGroup)
                visible(viewModel.showOtherSelectGroup, binding.otherSelectGroup)
            }
        }
        binding.chooseAllOwnProducts.setOnClickListener { viewModel.chooseAllOwnProducts() }
        binding.chooseAllOtherProducts.setOnClickListener { viewModel.chooseAllOtherProducts() }
        viewModel.validatePage(MeetingWizardPage.Info)
    }

    /**
     * Launches a child coroutine so that several calls in one block run side by side; collect on a
     * StateFlow never returns, so a direct collect would block the calls after it.
     */
    private fun kotlinx.coroutines.CoroutineScope.visible(flow: StateFlow<Boolean>, view: View) =
        launch { flow.collect { view.isVisible = it } }

    /**
     * Fixed entries take their text from string resources; stands and zones use their own titles,
     * with a null title shown as empty.
     */
    private fun LocationSpinnerContainer.spinnerTitle(): String = when (this) {
        is LocationSpinnerContainer.Other -> getString(title)
        is LocationSpinnerContainer.Online -> getString(title)
        is LocationSpinnerContainer.ExhibitorStand -> getString(title)
        is LocationSpinnerContainer.Stand -> stand.title.orEmpty()
        is LocationSpinnerContainer.Zone -> title.orEmpty()
    }

    /**
     * Each call replaces both the adapter and the listener, so only the latest list and callback
     * are live.
     */
    private fun <T> Spinner.fill(items: List<T>, selected: Int, onSelect: (Int) -> Unit) {
        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, items)
        // The choice held by the view model is put back before the listener is set, so a re-fill
        // reports it again rather than the first item; -1 (none yet) leaves the first item.
        setSelection(selected, false)
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onSelect(position)
            // Losing the selection is not reported to the view model.
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /** One checkable chip an item: its title, whether it is chosen, and what a tap does. */
    private fun ChipGroup.fill(items: List<Triple<String?, Boolean, () -> Any?>>) {
        // Old chips are removed first, so each emission shows just the new list, and each chip's
        // checked state comes from its item rather than from the chip's own toggle.
        removeAllViews()
        items.forEach { (title, selected, onTap) ->
            addView(Chip(context).apply {
                text = title
                isCheckable = true
                isChecked = selected
                setOnClickListener { onTap() }
            })
        }
    }

    /** One chip a person; the ones that may be removed carry a close icon. */
    private fun ChipGroup.fill(persons: List<AccountItemWrapper>, remove: (Account) -> Unit) {
        removeAllViews()
        persons.forEach { person ->
            addView(Chip(context).apply {
                text = person.account.title
                // With no close icon there is nothing to tap, so a person who cannot be removed
                // stays listed.
                isCloseIconVisible = person.removable
                setOnCloseIconClickListener { remove(person.account) }
            })
        }
    }
}
