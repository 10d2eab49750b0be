/*
 * Shows a checkable list of ListDialogItemCheckable entries held by ListDialogViewModel. The view
 * collects the model's items flow while started and redraws the whole list on each emission. A tap
 * on an enabled row asks the model to toggle it. OK publishes the model's current list as a
 * fragment result under REQUEST_KEY and dismisses, and close only dismisses.
 */
package com.teldelor.demo.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.databinding.MeetinMemberCheckableListitemBinding
import com.teldelor.demo.databinding.MeetingListDialogLayoutBinding
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import kotlinx.coroutines.launch

/**
 * A pick list of persons (arguments "list.persons" and "mode.single.select", read by
 * ListDialogViewModel). A tap checks through the view model; OK hands the whole list, with the
 * checked flags, back under REQUEST_KEY.
 */
class ListDialogFragment : FixedDialogFragment(R.layout.meeting_list_dialog_layout) {

    /**
     * Scoped to this fragment, so the items and their checked state outlive a configuration change
     * while the dialog exists.
     */
    private val viewModel: ListDialogViewModel by viewModels { ListDialogViewModel.Factory(this) }

    private class Holder(val binding: MeetinMemberCheckableListitemBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class Adapter : RecyclerView.Adapter<Holder>() {
        var items: List<ListDialogItemCheckable> = emptyList()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(MeetinMemberCheckableListitemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            with(holder.binding) {
                // Drops whichever parts are null and joins the rest with a newline. For example,
                // "Ann" with a null subtitle shows "Ann", and two nulls show an empty string.
                text.text = listOfNotNull(item.title, item.subtitle).joinToString("\n")
                checkIcon.isActivated = item.isChecked
                root.isEnabled = item.isEnabled
                // The listener is replaced on every bind, so it captures the item now at this
                // position. Disabled rows also ignore taps here, not only through isEnabled.
                root.setOnSingleClickListener { if (item.isEnabled) viewModel.check(item) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = Adapter()
        MeetingListDialogLayoutBinding.bind(view).run {
            listView.adapter = adapter
            okButton.setOnSingleClickListener {
                setFragmentResult(REQUEST_KEY, Bundle().apply {
                    // Sends every entry, checked or not, copied into the ArrayList that
                    // putParcelableArrayList requires. The receiver tells them apart by isChecked.
                    putParcelableArrayList(REQUEST_KEY_DATA, ArrayList(viewModel.items.value))
                })
                dismiss()
            }
            closeButtonView.setOnSingleClickListener { dismiss() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on the next start, so the adapter gets
            // the latest list whenever the dialog returns to view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.items.collect {
                    adapter.items = it
                    // Every emission replaces the whole list, so all rows are rebound.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        const val REQUEST_KEY = "list.dialog.request"
        const val REQUEST_KEY_DATA = "list.dialog.data"
    }
}
