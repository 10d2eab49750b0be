/*
 * Shows four checkable category buttons and checks the one whose index arrived through create. On
 * OK it reports the index of the first checked button to whichever parent fragment or activity
 * implements InteractionListener. The selection travels only through the arguments bundle, and
 * both buttons dismiss the dialog after notifying the listener.
 */
package com.teldelor.demo.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.teldelor.demo.R
import com.teldelor.demo.databinding.DialogSelectCategoryBinding
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.libraries.utils.extension.setOnSingleClickListener

/**
 * Picks a contact category: client, partner, supplier or other, by index in that order.
 */
class SelectCategoryDialog : FixedDialogFragment(R.layout.dialog_select_category) {

    /**
     * Implemented by the parent fragment or, failing that, the host activity; value is a button
     * index from 0 to 3.
     */
    interface InteractionListener {
        fun onConfirm(dialog: DialogFragment, value: Int)
        fun onDismiss(dialog: DialogFragment)
    }

    /**
     * Looked up on every access rather than cached, so it follows the current parent after
     * re-creation. The parent fragment wins when both implement the interface, and a null result
     * means no one is told.
     */
    private val listener get() = parentFragment as? InteractionListener ?: activity as? InteractionListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DialogSelectCategoryBinding.bind(view).run {
            val buttons = listOf(categoryClient, categoryPartner, categorySupplier, categoryOther)
            // An index out of range, including the -1 default when the argument is missing,
            // matches no button and leaves all of them unchecked; e.g. create(2) checks
            // categorySupplier.
            buttons.getOrNull(requireArguments().getInt(ARG_SELECTED, -1))?.isChecked = true
            okButton.setOnSingleClickListener {
                val index = buttons.indexOfFirst { it.isChecked }
                // With nothing checked, indexOfFirst gives -1, so onConfirm is skipped and the
                // dialog just closes.
                if (index >= 0) listener?.onConfirm(this@SelectCategoryDialog, index)
                dismiss()
            }
            cancelButton.setOnSingleClickListener {
                // onDismiss is sent only from the cancel button, not when OK closes the dialog.
                listener?.onDismiss(this@SelectCategoryDialog)
                dismiss()
            }
        }
    }

    companion object {
        private const val ARG_SELECTED = "category.selected"

        /**
         * onViewCreated reads the selection with requireArguments, which throws when no arguments
         * bundle is set; this factory sets one.
         */
        fun create(selected: Int) = SelectCategoryDialog().apply {
            arguments = Bundle().apply { putInt(ARG_SELECTED, selected) }
        }
    }
}
