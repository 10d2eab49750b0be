/*
 * Builds the payload a filterable list view holder gets when a scanned-account row is bound or
 * rebound. The diff constructor compares an old and a new wrapped item field by field and fills
 * only what changed, so a null property means the shown value stays as it is. The full constructor
 * fills every property for a first bind. Both constructors pass an image helper up to the base
 * Payload, while the exhibitor image helper, text fields, hot value, time and roles are held here.
 */
package com.teldelor.demo.barcode

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.filterable.ImageExhibitorInfoHelper
import com.teldelor.demo.filterable.ImageInfoHelper
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.utils.ResourceStringDescription
import java.time.ZonedDateTime

/**
 * In the diff constructor, the base showPlaceholder is true only when colorLastTime changed, and
 * the constructor's own flag goes only to the image helpers. The title compares the effective
 * value, which is title, then barcode, then extBarcode: an old null title with barcode 123 and a
 * new title Ann gives Ann. Position and company pass only the new side through orEmpty, so a null
 * old value always yields an empty string. When scanId changed, progress is true if the new scanId
 * is null. hot is read with !! on both items, so a null on either side throws
 * NullPointerException.
 */
class ScannedPayload(showPlaceholder: Boolean,
                     val title: String?,
                     val position: String?,
                     val company: String?,
                     val progress: Boolean?,
                     val hot: Int?,
                     val time: ZonedDateTime?,
                     imageInfo: ImageInfoHelper?,
                     val imageExhibitorInfo: ImageExhibitorInfoHelper?,
                     val roles: List<ResourceStringDescription>?
) : FilterableViewHolder.Payload(null, null, showPlaceholder, null, imageInfo) {

    // Only the values that differ between the two items are set, the rest stay null
    constructor(
        oldItem: FilterItemWrapper<out ScanAccountDbModel>,
        newItem: FilterItemWrapper<out ScanAccountDbModel>,
        showPlaceholder: Boolean
    ) : this(
        showPlaceholder = oldItem.colorLastTime != newItem.colorLastTime,
        title =
            if ((oldItem.item.account?.title
                    ?: oldItem.item.account?.account?.barCode?.toString() ?: oldItem.item.account?.account?.extBarcode) !=
                (newItem.item.account?.title
                    ?: newItem.item.account?.account?.barCode?.toString() ?: newItem.item.account?.account?.extBarcode)
            ) newItem.item.account?.title
                ?: newItem.item.account?.account?.barCode?.toString() ?: newItem.item.account?.account?.extBarcode
            else null,
        position =
            if (newItem.item.account?.account?.position.orEmpty() != oldItem.item.account?.account?.position) newItem.item.account?.account?.position.orEmpty()
            else null,
        company =
            if ((newItem.item.account?.account?.company.orEmpty()) != oldItem.item.account?.account?.company) newItem.item.account?.account?.company.orEmpty()
            else null,
        progress =
            if (oldItem.item.scan.scanId != newItem.item.scan.scanId) newItem.item.scan.scanId == null
            else null,
        hot =
            if (newItem.item.scan.hot!! != oldItem.item.scan.hot!!) newItem.item.scan.hot!!
            else null,
        time =
            if (newItem.item.scan.time != oldItem.item.scan.time) newItem.item.scan.time
            else null,
        imageInfo =
            if (newItem.item.signature != oldItem.item.signature) ImageInfoHelper(newItem.item, showPlaceholder)
            else null,
        imageExhibitorInfo =
            if (newItem.item.account?.exhibitor != oldItem.item.account?.exhibitor ||
                newItem.item.account?.exhibitor?.exhibitor?.signature != oldItem.item.account?.exhibitor?.exhibitor?.signature
            ) ImageExhibitorInfoHelper(newItem.item.account?.exhibitor?.exhibitor, showPlaceholder)
            else null,
        roles =
            if (newItem.item.account?.allAccountRoles != oldItem.item.account?.allAccountRoles)
                newItem.item.account?.allAccountRoles else null
    )

    /**
     * Full payload for a first bind, with every field filled. The base Payload always gets
     * showPlaceholder true; the parameter only reaches the two image helpers. The title falls back
     * as in the diff constructor; a title, position or company still missing becomes an empty
     * string, and progress starts false. company is read from
     * account.company, not the nested companyname that the diff constructor compares.
     */
    constructor(container: FilterItemWrapper<out ScanAccountDbModel>, showPlaceholder: Boolean) : this(
        showPlaceholder = true,
        title = container.item.account?.title
            ?: container.item.account?.account?.barCode?.toString() ?: container.item.account?.account?.extBarcode ?: "",
        position = container.item.account?.account?.position ?: "",
        company = container.item.account?.account?.company ?: "",
        progress = false,
        hot = container.item.scan.hot,
        time = container.item.scan.time,
        imageInfo = ImageInfoHelper(container.item, showPlaceholder),
        imageExhibitorInfo = ImageExhibitorInfoHelper(container.item.account?.exhibitor?.exhibitor, showPlaceholder),
        roles = container.item.account?.allAccountRoles
    )
}
