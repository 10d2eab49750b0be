/*
 * Shows a filter tree in a RecyclerView, keeping the checked selection in checkedSet apart from
 * each FilterModel's isChecked flag. rows is the visible flattening of models and is rebuilt from
 * the whole tree whenever expansion changes. Checking, clearing and colour changes send Payload
 * objects, so holders that implement UpdatePayloadInterface can update in place; holders without
 * that interface receive no payload update. Holders report taps back as positions in rows.
 */
package com.teldelor.demo.filterable.filterselection

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.ListItemCheckableBinding
import com.teldelor.demo.databinding.ListItemExpandableBinding
import com.teldelor.demo.databinding.ListItemSectionGroupHeaderBinding
import com.teldelor.demo.databinding.ListItemSectionHeaderBinding
import com.teldelor.demo.filterable.filterselection.holder.CheckableViewHolder
import com.teldelor.demo.filterable.filterselection.holder.ExpandableViewHolder
import com.teldelor.demo.filterable.filterselection.holder.GroupHeaderViewHolder
import com.teldelor.demo.filterable.filterselection.holder.HeaderViewHolder

/**
 * Shows the filter tree as a flat list: group headers, section titles and, below an expanded
 * section or item, its children. A tap on a row checks it; a single-choice row unchecks the
 * other rows of its group.
 */
class FilterAdapter(
    private val models: List<FilterModel>,
    checked: Collection<FilterModel>,
    private var colors: List<Int>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface BindFilterItem {
        fun bindView(item: FilterModel.FilterPresentModel)
    }

    interface UpdatePayloadInterface {
        fun update(payloads: List<Any>)
    }

    data class Payload(
        val checked: Boolean? = null,
        val colors: List<Int>? = null,
        val expanded: Boolean? = null,
    )

    /**
     * The caller's collection is copied, so later toggles do not change it.
     */
    private val checkedSet: MutableSet<FilterModel> = checked.toHashSet()

    private var rows: List<FilterModel> = flatten(models)

    /** Checked rows, in no particular order. */
    val checked: List<FilterModel>
        get() = checkedSet.toList()

    /**
     * Group headers always show their children, while other rows show them only when expanded.
     * Example: header H holds a collapsed section S with items A and B, which gives [H, S];
     * expanding S gives [H, S, A, B].
     */
    private fun flatten(list: List<FilterModel>?): List<FilterModel> {
        val result = mutableListOf<FilterModel>()
        list?.forEach {
            result.add(it)
            if (it.isExpanded || it.itemType == FilterModel.FilterItemType.GroupHeader) {
                result.addAll(flatten(it.items))
            }
        }
        return result
    }

    /**
     * The checks run in this order, so a header or section title with children never counts as
     * expandable. The Expandable item type is not consulted here, because having children is what
     * decides.
     */
    private fun viewType(model: FilterModel) = when {
        model.itemType == FilterModel.FilterItemType.GroupHeader -> TYPE_GROUP
        model.itemType == FilterModel.FilterItemType.SectionTitle -> TYPE_HEADER
        !model.items.isNullOrEmpty() -> TYPE_EXPANDABLE
        else -> TYPE_CHECKABLE
    }

    override fun getItemViewType(position: Int): Int = viewType(rows[position])

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_GROUP -> GroupHeaderViewHolder(ListItemSectionGroupHeaderBinding.inflate(inflater, parent, false))
            TYPE_HEADER -> HeaderViewHolder(ListItemSectionHeaderBinding.inflate(inflater, parent, false), ::toggleExpanded)
            TYPE_EXPANDABLE -> ExpandableViewHolder(ListItemExpandableBinding.inflate(inflater, parent, false), ::toggleExpanded, ::toggleChecked)
            else -> CheckableViewHolder(ListItemCheckableBinding.inflate(inflater, parent, false), ::toggleChecked)
        }
    }

    /**
     * Holders that do not implement BindFilterItem are left as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = rows[position]
        (holder as? BindFilterItem)?.bindView(
            FilterModel.FilterPresentModel(model, model in checkedSet, model.isExpanded, colors)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind. Otherwise only holders that implement
        // UpdatePayloadInterface get the payloads.
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else (holder as? UpdatePayloadInterface)?.update(payloads)
    }

    fun updateColors(newColors: List<Int>) {
        colors = newColors
        // The colours are kept for later full binds and sent as a payload to the rows already
        // shown.
        notifyItemRangeChanged(0, rows.size, Payload(colors = newColors))
    }

    /** Unchecks every row. */
    fun clear() {
        // Only the adapter's selection is cleared, and the models' isChecked flags stay as they
        // are.
        checkedSet.clear()
        notifyItemRangeChanged(0, rows.size, Payload(checked = false))
    }

    private fun toggleExpanded(position: Int) {
        // A position that is no longer in rows, for example after a rebuild, is ignored.
        val model = rows.getOrNull(position) ?: return
        model.isExpanded = !model.isExpanded
        // Expanding or collapsing changes the row count and shifts later positions, so rows are
        // flattened again and every row is rebound.
        rows = flatten(models)
        notifyDataSetChanged()
    }

    private fun toggleChecked(position: Int) {
        val model = rows.getOrNull(position) ?: return
        if (model in checkedSet) {
            checkedSet.remove(model)
        } else {
            if (model.itemType == FilterModel.FilterItemType.SingleChoice) {
                // Checking a single-choice row unchecks every checked row that shares both its
                // groupId and its groupType. A row that is not visible, where indexOf gives -1,
                // leaves the set without any notification.
                checkedSet.filter { it.groupId == model.groupId && it.groupType == model.groupType }
                    .forEach { other ->
                        checkedSet.remove(other)
                        rows.indexOf(other).takeIf { it >= 0 }?.let { notifyItemChanged(it, Payload(checked = false)) }
                    }
            }
            checkedSet.add(model)
        }
        // The payload carries the state after the toggle, whether the row was checked or
        // unchecked.
        notifyItemChanged(position, Payload(checked = model in checkedSet))
    }

    companion object {
        private const val TYPE_GROUP = 0
        private const val TYPE_HEADER = 1
        private const val TYPE_EXPANDABLE = 2
        private const val TYPE_CHECKABLE = 3

        var oddColor: Int = Color.WHITE
        var evenColor: Int = Color.WHITE
    }
}
