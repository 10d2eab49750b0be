/*
 * Binds scanned-me rows through FilterableAdapter, with ScannedMePayload both deciding whether an
 * item changed and carrying what to redraw. Two date formatters in the default locale are made
 * once and shared by every view holder: one with the year and one without. A tap on a row becomes
 * a DetailAction.ItemDetail holding the item found at that position in the current list.
 */
package com.teldelor.demo.barcode.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.teldelor.demo.databinding.ScannedMeListItemBinding
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.tools.db.entity.helpers.UserScannedMeDbModel
import com.teldelor.demo.tools.utils.DetailAction
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The people who scanned the user's badge, newest scan first as the view model sorts them.
 */
class ScannedMeListAdapter(
    private val showPlaceholder: Boolean,
    private val showLogoInScanList: Boolean,
    private val showCategoryInScanList: Boolean,
    private val onDetail: (DetailAction<UserScannedMeDbModel>) -> Unit,
    callback: () -> Unit
) : FilterableAdapter<UserScannedMeDbModel>() {

    /**
     * The holder starts with no list; callback is passed to it unchanged.
     */
    override val itemsHolder: FilterableAdapter.ItemsHolder<UserScannedMeDbModel> =
        FilterableAdapter.ItemsHolder(this, null, callback)

    /**
     * For example, 5 March at 14:30 prints as "05 Mar, 14:30", and with the second pattern as "05
     * Mar 2024, 14:30" for a 2024 scan; month names follow the default locale.
     */
    private val formatter = DateTimeFormatter.ofPattern("dd MMM, HH:mm").withLocale(Locale.getDefault())
    private val formatterWithYear = DateTimeFormatter.ofPattern("dd MMM yyyy, HH:mm").withLocale(Locale.getDefault())

    override fun checkContentsTheSame(
        oldItem: FilterItemWrapper<out UserScannedMeDbModel>,
        newItem: FilterItemWrapper<out UserScannedMeDbModel>
    ): Boolean = super.checkContentsTheSame(oldItem, newItem) &&
        ScannedMePayload(oldItem, newItem, showPlaceholder).let {
            // A null payload field means that part did not differ. If any field is non-null, the
            // items count as changed, and changePayload supplies the same payload for a partial
            // rebind.
            it.title == null && it.position == null && it.company == null && it.time == null &&
                it.imageExhibitorInfo == null && it.roles == null
        }

    override fun changePayload(
        oldItem: FilterItemWrapper<out UserScannedMeDbModel>,
        newItem: FilterItemWrapper<out UserScannedMeDbModel>
    ): FilterableViewHolder.Payload = ScannedMePayload(oldItem, newItem, showPlaceholder)

    /**
     * The position is resolved against itemsHolder.current when the tap happens, not when the
     * holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterableViewHolder<UserScannedMeDbModel> =
        ScannedMeViewHolder(
            ScannedMeListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            showPlaceholder,
            formatter,
            formatterWithYear,
            onDetail = { position, views -> onDetail(DetailAction.ItemDetail(itemsHolder.current[position].item, views)) },
            onFavorite = onFavorite,
            showLogoInScanList = showLogoInScanList,
            showCategoryInScanList = showCategoryInScanList
        )
}
