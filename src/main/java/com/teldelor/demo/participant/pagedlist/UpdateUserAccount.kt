/*
 * Stores a changed user account and rebuilds the recommendations if they are ready; an equal
 * account does nothing.
 */
package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.tools.db.entity.helpers.UserAccount

fun PersonPagedListViewModel.updateUserAccount(account: UserAccount?) {
    if (userAccount != account) {
        userAccount = account
        if (listReadyRecommendation) {
            prepareRecommendationList(configSource, true)
        }
    }
}
