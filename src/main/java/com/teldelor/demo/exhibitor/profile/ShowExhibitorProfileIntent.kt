/*
 * Intent initializer that packs the exhibitor, the product or brand id it was opened from, the
 * chat flag and a deep-link target into extras for the exhibitor profile activity.
 */
package com.teldelor.demo.exhibitor.profile

import android.content.Intent
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.tools.db.entity.helpers.Account

class ShowExhibitorProfileIntent(
    private val exhibitor: Account?,
    private val fromProduct: Long?,
    private val fromBrand: Long?,
    private val fromChat: Boolean,
    private val deepLinkContent: DeepLinkTarget?
    ) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        // The hierarchy flag is always set to true, whatever the other arguments are.
        intent.putExtra("is_hierarchy", true)
        intent.putExtra(ExhibitorProfileActivity.TAG_EXHIBITOR, exhibitor)
        intent.putExtra(ExhibitorProfileActivity.TAG_FROM_PRODUCT, fromProduct)
        intent.putExtra(ExhibitorProfileActivity.TAG_FROM_BRAND, fromBrand)
        intent.putExtra(ExhibitorProfileActivity.TAG_FROM_CHAT, fromChat)
        intent.putExtra(ExhibitorProfileActivity.TAG_DEEPLINK_CONTENT, deepLinkContent)
    }

}
