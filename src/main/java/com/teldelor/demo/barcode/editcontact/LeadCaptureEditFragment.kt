/*
 * Builds an editing screen for a lead's score, category, client status, contacted status, note and
 * product list, backed by an EditContactViewModel scoped to the hosting activity. User input flows
 * one way: clicks, toggle changes and note edits call the view model's update methods. View model
 * values flow back the other way, through coroutines that collect them into the widgets while the
 * view is started. The category comes back from a child SelectCategoryDialog through onConfirm,
 * and updateColors repaints the widgets from ColorManager.
 */
package com.teldelor.demo.barcode.editcontact

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.databinding.LeadCaptureEditLayoutBinding
import com.teldelor.demo.dialogs.SelectCategoryDialog
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LeadCaptureEditFragment : BaseColorableFragment(), SelectCategoryDialog.InteractionListener {

    companion object {
        private val TAG = LeadCaptureEditFragment::class.java.simpleName
        val TAG_FRAGMENT_PRODUCTS = "$TAG.fragment.products"
        private val TAG_FRAGMENT_CATEGORY = "$TAG.fragment.category"
        /**
         * Two state sets for ColorStateList: the first matches buttons that are enabled and
         * checked, and the empty second one matches any other state. Order matters, because the
         * first matching entry wins.
         */
        private val checkedStates = arrayOf(
            intArrayOf(
                android.R.attr.state_enabled,
                android.R.attr.state_checked
            ),
            intArrayOf()
        )
    }


    /**
     * Assigned in onCreateView, so any access before the view is created throws.
     */
    protected lateinit var binding: LeadCaptureEditLayoutBinding
    protected val viewModel: EditContactViewModel by activityViewModels()

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires. A null note is ignored and leaves the stored note unchanged.
     */
    private val openNoteEditActivity = registerForActivityResult(
        NoteEditActivity.ActivityContract()
    ) { note ->
        note?.let(viewModel::updateNote)
    }

    /**
     * Only SelectCategoryDialog results are handled, and value is the chosen category index.
     * Results from any other dialog are dropped.
     */
    override fun onConfirm(dialog: DialogFragment, value: Int) {
        when (dialog) {
            is SelectCategoryDialog -> viewModel.updateCategory(value)
        }
    }

    override fun onDismiss(dialog: DialogFragment) {}

    /**
     * Shown with the child fragment manager under a fixed tag, so the dialog belongs to this
     * fragment and reports back through its InteractionListener methods.
     */
    private fun showSelectCategoryDialog(selected: Int) {
        SelectCategoryDialog.create(selected).show(childFragmentManager, TAG_FRAGMENT_CATEGORY)
    }

    /**
     * Stores the binding before returning its root, so onViewCreated can use it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = LeadCaptureEditLayoutBinding.inflate(inflater, container, false).apply { binding = this }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets data-binding expressions in the layout follow the view's lifecycle, and exposes the
        // view model to the layout as handler.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.handler = viewModel
        // Only on first creation: after recreation the fragment manager restores the products
        // child itself, and replacing it again would discard the restored instance.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().apply {
                replace(
                    R.id.productsListWrap,
                    ProductsLeadListFragment.newInstance(true),
                    TAG_FRAGMENT_PRODUCTS
                )
            }.commit()
        }
        binding.category.setOnSingleClickListener {
            showSelectCategoryDialog(viewModel.categoryIndex.value)
        }
        binding.clientToggleButton.addOnButtonCheckedListener { group, checkedId, isChecked ->
            // keep one button always checked
            if (group.checkedButtonId == View.NO_ID) {
                // Re-checking the button that was just unchecked calls this listener again, this
                // time with isChecked true.
                group.check(checkedId)
            }
            // Only the newly checked button writes a status. This also runs when the collectors
            // below call check() on the group.
            if (isChecked) {
                when (checkedId) {
                    R.id.client_new -> viewModel.updateNewStatus(true)
                    R.id.client_old -> viewModel.updateNewStatus(false)
                }
            }
        }
        binding.contactedToggleButton.addOnButtonCheckedListener { group, checkedId, isChecked ->
            // keep one button always checked
            if (group.checkedButtonId == View.NO_ID) {
                group.check(checkedId)
            }
            if (isChecked) {
                when (checkedId) {
                    R.id.contacted_no -> viewModel.updateContactedStatus(false)
                    R.id.contacted_yes -> viewModel.updateContactedStatus(true)
                }
            }
        }
        binding.tietNote.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Writes the full text on every edit.
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateNote(binding.tietNote.text.toString())
            }

        })
        // Resolved once per view. An index outside the array gives null through getOrNull, which
        // leaves the category field empty.
        val categories = resources.getStringArray(R.array.scan_categories)
        // Filled once from the current value. Because the watcher is already attached, this also
        // sends the same text back through updateNote.
        binding.tietNote.setText(viewModel.notesLiveData.value)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts at STARTED and is cancelled at STOPPED, then restarts.
            // launchIn(this) makes each flow a child of this block, so they all stop together.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.notesLiveData.onEach { note ->
                    note.length
                }.launchIn(this)
                viewModel.categoryIndex.onEach { categoryIndex ->
                    binding.category.setText(
                        categories.getOrNull(categoryIndex)
                    )
                }.launchIn(this)
                // A null status leaves both toggle buttons as they are.
                viewModel.clientIsNew.onEach { new ->
                    new?.let {
                        binding.clientToggleButton.check(
                            if (it) R.id.client_new else R.id.client_old
                        )
                    }
                }.launchIn(this)
                viewModel.clientIsContacted.onEach { contacted ->
                    contacted?.let {
                        binding.contactedToggleButton.check(
                            if (it) R.id.contacted_yes else R.id.contacted_no
                        )
                    }
                }.launchIn(this)
                // Stars fill from the left: hot = 3 activates stars 1–3 only. A value of 0 or
                // below activates none, and any value above 4 activates all five.
                viewModel.hot.onEach { hot ->
                    binding.starIcon1.isActivated = (hot > 0)
                    binding.starIcon2.isActivated = (hot > 1)
                    binding.starIcon3.isActivated = (hot > 2)
                    binding.starIcon4.isActivated = (hot > 3)
                    binding.starIcon5.isActivated = (hot > 4)
                }.launchIn(this)
                // A null list counts as empty, so the products section is hidden.
                viewModel.products.onEach { products ->
                    binding.productsWrap.visibility = if ((products?.size ?: 0) > 0) View.VISIBLE else View.GONE
                }.launchIn(this)
            }
        }
    }

    override fun updateColors() {
        super.updateColors()

        // Tints checked and enabled buttons with color1 and every other state white, following the
        // order of checkedStates.
        val color3StateList = ColorStateList(checkedStates, intArrayOf(ColorManager.color1, Color.WHITE))
        val colorStateList = ColorStateList.valueOf(ColorManager.color1)
        binding.scoreTitle.setTextColor(ColorManager.color4)
        binding.scoreHint.setTextColor(ColorManager.color5)

        binding.categoryTitle.setTextColor(ColorManager.color4)
        binding.categoryHint.setTextColor(ColorManager.color5)
        binding.category.setTextColor(ColorManager.color5)

        binding.clientTitle.setTextColor(ColorManager.color4)
        binding.clientNew.backgroundTintList = color3StateList
        binding.clientOld.backgroundTintList = color3StateList
        binding.clientNew.setStrokeColor(ColorStateList.valueOf(ColorManager.color1))
        binding.clientOld.setStrokeColor(ColorStateList.valueOf(ColorManager.color1))

        binding.contactedTitle.setTextColor(ColorManager.color4)
        binding.contactedYes.backgroundTintList = color3StateList
        binding.contactedNo.backgroundTintList = color3StateList
        binding.contactedYes.setStrokeColor(ColorStateList.valueOf(ColorManager.color1))
        binding.contactedNo.setStrokeColor(ColorStateList.valueOf(ColorManager.color1))

        binding.noteTitle.setTextColor(ColorManager.color4)
        binding.noteHint.setTextColor(ColorManager.color5)
        binding.tietNote.setTextColor(ColorManager.color5)
        binding.productTitle.setTextColor(ColorManager.color4)
        binding.productHint.setTextColor(ColorManager.color5)

        // One single-color list is shared by all five stars, so the activated flags set by the hot
        // collector don't change this tint.
        binding.starIcon1.iconTint = colorStateList
        binding.starIcon2.iconTint = colorStateList
        binding.starIcon3.iconTint = colorStateList
        binding.starIcon4.iconTint = colorStateList
        binding.starIcon5.iconTint = colorStateList
    }

}
