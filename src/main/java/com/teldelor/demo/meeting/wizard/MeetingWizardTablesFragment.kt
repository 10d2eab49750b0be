/*
 * Lists the tables from the view model's tablesList and passes a tapped table to onTableSelect.
 * Each row shows the table's name and a radio button checked from the item's selected flag. An
 * occupied row is disabled and ignores taps. The view model decides the new selection and
 * publishes a new list, which redraws every row.
 */
package com.teldelor.demo.meeting.wizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.FragmentMeetingWizardTablesBinding
import com.teldelor.demo.databinding.MeetingWizardTableItemBinding
import com.teldelor.demo.meeting.wizard.container.MeetingWizardTableContainer

/**
 * The wizard's Table page: the tables of the meeting zone; an occupied table cannot be chosen.
 */
class MeetingWizardTablesFragment : Fragment() {

    /**
     * Shared with the other wizard pages through the activity.
     */
    private val viewModel: MeetingWizardViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMeetingWizardTablesBinding.inflate(inflater, container, false)
        val adapter = Adapter()
        binding.tableListView.layoutManager = LinearLayoutManager(inflater.context)
        binding.tableListView.adapter = adapter
        // Each new list replaces every item of the adapter and redraws all rows.
        viewModel.tablesList.observe(viewLifecycleOwner) { adapter.update(it) }
        return binding.root
    }

    /**
     * Declared inner so that each row can reach viewModel directly.
     */
    private inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        private var items: List<MeetingWizardTableContainer> = emptyList()

        inner class Holder(val binding: MeetingWizardTableItemBinding) : RecyclerView.ViewHolder(binding.root)

        fun update(list: List<MeetingWizardTableContainer>) {
            items = list
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(MeetingWizardTableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            with(holder.binding) {
                tableTitle.text = item.name
                // A tap can check the radio at once, but its lasting state comes from the selected
                // flag in the next list.
                selectRadio.isChecked = item.selected
                container.isEnabled = !item.occupied
                selectRadio.isEnabled = !item.occupied
                // This check drops taps on an occupied table even if a view is still enabled. An
                // item built without a model, which the primary constructor allows by default,
                // does nothing when tapped.
                val select = View.OnClickListener { item.model?.takeIf { !item.occupied }?.let(viewModel::onTableSelect) }
                container.setOnClickListener(select)
                selectRadio.setOnClickListener(select)
            }
        }
    }
}
