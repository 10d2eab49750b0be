package com.teldelor.demo.filterable.paged

import com.teldelor.demo.tools.db.entity.helpers.UserAccount

internal fun <T> PagedListViewModel<T>.userAccountUpdate(account: UserAccount?) {
    thisTag + "# AppDelegate.getInstance().userAccountState"
    // An unchanged account is ignored; otherwise only lists already marked ready are rebuilt.
    if (userAccount != account) {
        userAccount = account
        if (listReady) {
            prepareData(false, false, false, false, true, false)
        }
        if (listReadyRecommendation) {
            prepareRecommendationList(configSource, true)
        }
    }
}
