/*
 * Rebuilds the ready main and recommendation lists when the user account changes.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

internal fun <T : FavoriteInterface> PagedListViewModel<T>.userAccountUpdate(account: UserAccount?) {
    thisTag + "# AppDelegate.getInstance().userAccountState"
    // Compared with equals, so an equal account, or null after null, triggers no rebuild.
    if (userAccount != account) {
        userAccount = account
        if (listReady) {
            prepareData(userAccountChanged = true)
        }
        if (listReadyRecommendation) {
            prepareRecommendationList(configSource, true)
        }
    }
}
