/*
 * Picks one of two view holders per row, depending on whether the scan has a resolved account. It
 * also computes the partial-update payloads that tell a holder which values changed. Rows come
 * from itemsHolder, which the filterable base class fills. The view type, the payload and the
 * click handler all read that holder's current list by position.
 */
package com.teldelor.demo.barcode

import android.view.LayoutInflater
import android.view.ViewGroup
import com.teldelor.demo.databinding.BadgeEmptyListItemBinding
import com.teldelor.demo.databinding.BadgeListItemBinding
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.utils.DetailAction
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The user's scans: a badge row for a recognised account, an empty row (time and upload state)
 * for a scan whose account is not known yet.
 */
class ScannedListAdapter(
    private val showStarContainer: Boolean,
    private val showPlaceholder: Boolean,
    private val showLogoInScanList: Boolean,
    private val showCategoryInScanList: Boolean,
    private val onDetail: (DetailAction<ScanAccountDbModel>) -> Unit,
    callback: () -> Unit
) : FilterableAdapter<ScanAccountDbModel>() {

    override val itemsHolder: FilterableAdapter.ItemsHolder<ScanAccountDbModel> =
        FilterableAdapter.ItemsHolder(this, null, callback)

    /**
     * Both formatters are built once and shared by every holder this adapter creates. Each holder
     * is given both and picks one itself.
     */
    private val formatter = DateTimeFormatter.ofPattern("dd MMM, HH:mm").withLocale(Locale.getDefault())
    private val formatterWithYear = DateTimeFormatter.ofPattern("dd MMM yyyy, HH:mm").withLocale(Locale.getDefault())

    /**
     * A scan whose account is still null gets the EMPTY layout. Once its account is known, the
     * same position reports BADGE, so the row is rebound with the other holder type.
     */
    override fun getItemViewType(position: Int): Int =
        if (itemsHolder.current[position].item.account == null) EMPTY else BADGE

    /**
     * Rows count as unchanged only if the base check passes and the wrapped scan models are equal
     * as well. Any change in the model therefore counts as a change.
     */
    override fun checkContentsTheSame(
        oldItem: FilterItemWrapper<out ScanAccountDbModel>,
        newItem: FilterItemWrapper<out ScanAccountDbModel>
    ): Boolean = super.checkContentsTheSame(oldItem, newItem) && oldItem.item == newItem.item

    override fun changePayload(
        oldItem: FilterItemWrapper<out ScanAccountDbModel>,
        newItem: FilterItemWrapper<out ScanAccountDbModel>
    ): FilterableViewHolder.Payload = if (newItem.item.account == null) {
        // Each value is set only when it differs. The flag tells whether the colour stamp changed,
        // and time and send progress are null when unchanged: progress 40 to 40 gives null, 40 to
        // 60 gives 60.
        ScannedEmptyAccountPayload(
            oldItem.colorLastTime != newItem.colorLastTime,
            newItem.item.scan.time.takeIf { it != oldItem.item.scan.time },
            newItem.item.scan.sendProgress.takeIf { it != oldItem.item.scan.sendProgress }
        )
    } else {
        ScannedPayload(oldItem, newItem, showPlaceholder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterableViewHolder<ScanAccountDbModel> {
        val inflater = LayoutInflater.from(parent.context)
        // The item is looked up when the row is tapped, not when the holder is created. A recycled
        // holder therefore always opens the row it currently shows.
        val detail = { position: Int, views: List<android.view.View>? ->
            onDetail(DetailAction.ItemDetail(itemsHolder.current[position].item, views))
        }
        return if (viewType == EMPTY) {
            EmptyAccountBadgeViewHolder(BadgeEmptyListItemBinding.inflate(inflater, parent, false), formatter, formatterWithYear, detail)
        } else {
            BadgeViewHolder(
                BadgeListItemBinding.inflate(inflater, parent, false),
                showStarContainer,
                showPlaceholder,
                formatter,
                formatterWithYear,
                detail,
                onFavorite,
                showLogoInScanList,
                showCategoryInScanList
            )
        }
    }

    companion object {
        private const val BADGE = 0
        private const val EMPTY = 1
    }
}
