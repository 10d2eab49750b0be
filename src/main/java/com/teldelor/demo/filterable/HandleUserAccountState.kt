package com.teldelor.demo.filterable

import com.teldelor.demo.tools.db.entity.helpers.UserAccount

fun FilterableViewModel<*>.handleUserAccountState(account: UserAccount?) {
    "$thisTag# AppDelegate.getInstance().userAccountState"

    // Refreshes only when the account differs by equality; null is a state too, so signing out
    // also refreshes.
    if (userAccount != account) {
        userAccount = account

        // Refresh data when we have list
        if (listReady) {
            prepareData(
                userAccountChanged = true
            )
        }

        // Refresh data when we have recommendation list
        if (listReadyRecommendation) {
            prepareRecommendationList(configSource, true)
        }
    }
}
