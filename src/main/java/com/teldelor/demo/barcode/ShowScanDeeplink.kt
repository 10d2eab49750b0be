package com.teldelor.demo.barcode

import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel

/**
 * What a deep link scanned on the scan screen opens: a profile, or a content of a product or
 * exhibitor.
 */
sealed class ShowScanDeeplink {
    data class ShowProductContent(val deepLink: DeepLinkTarget, val product: ProductDbModel) : ShowScanDeeplink()
    data class ShowExhibitorContent(val deepLink: DeepLinkTarget, val exhibitor: Account) : ShowScanDeeplink()
    data class ShowExhibitorProfile(val exhibitor: Account) : ShowScanDeeplink()
    data class ShowProductProfile(val product: ProductDbModel) : ShowScanDeeplink()
    data class ShowPersonProfile(val account: Account) : ShowScanDeeplink()
}
