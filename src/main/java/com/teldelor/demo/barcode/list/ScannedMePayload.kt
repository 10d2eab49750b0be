/*
 * Records which displayed fields of a scanned-me list item changed, so a view holder can rebind
 * only those parts. Each field is null when unchanged and holds the new value when changed. The
 * secondary constructor does the comparison, and the primary constructor passes the color flag and
 * image helper to FilterableViewHolder.Payload.
 */
package com.teldelor.demo.barcode.list

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.filterable.ImageExhibitorInfoHelper
import com.teldelor.demo.filterable.ImageInfoHelper
import com.teldelor.demo.tools.db.entity.helpers.UserScannedMeDbModel
import com.teldelor.demo.tools.utils.ResourceStringDescription
import java.time.ZonedDateTime

class ScannedMePayload(
    colorChanged: Boolean,
    title: String?,
    position: String?,
    company: String?,
    time: ZonedDateTime?,
    imageInfoHelper: ImageInfoHelper?,
    exhibitorImageInfo: ImageExhibitorInfoHelper?,
    roles: List<ResourceStringDescription>?
) : FilterableViewHolder.Payload(null, null, colorChanged, null, imageInfoHelper) {

    val title = title
    val position = position
    val company = company
    val time = time
    val imageExhibitorInfo = exhibitorImageInfo
    val roles = roles

    /**
     * Example: if only the scan time moves from 10:00 to 10:05 and colorLastTime is the same, time
     * holds the new value, colorChanged is false and the other fields are null.
     */
    constructor(
        oldItem: FilterItemWrapper<out UserScannedMeDbModel>,
        newItem: FilterItemWrapper<out UserScannedMeDbModel>,
        showPlaceholder: Boolean
    ) : this(
        colorChanged = oldItem.colorLastTime != newItem.colorLastTime,
        title = (newItem.item.account.title ?: "").let { if(it != oldItem.item.account.title) it else null },
        position = (newItem.item.account.account.position ?: "").let { if(it == oldItem.item.account.account.position) null else it },
        company = (newItem.item.account.account.company ?: "").let { if(it != oldItem.item.account.account.company) it else null },
        time = newItem.item.scan.time.let { if(it != oldItem.item.scan.time) it else null },
        imageInfoHelper = (if(newItem.item.signature != oldItem.item.signature) newItem else null)?.let { ImageInfoHelper(it.item, showPlaceholder) },
        exhibitorImageInfo = (if(newItem.item.account.exhibitor != oldItem.item.account.exhibitor
            || newItem.item.exhibitor?.exhibitor?.signature != oldItem.item.exhibitor?.exhibitor?.signature) newItem else null)
            ?.let { ImageExhibitorInfoHelper(it.item.exhibitor?.exhibitor, showPlaceholder) },
        roles = newItem.item.account?.allAccountRoles.let { if(it != oldItem.item.account?.allAccountRoles) it else null }
    )
}
