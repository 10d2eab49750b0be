/*
 * Moves colorLastTime forward, ignoring equal or older values, then rebuilds ready
 * recommendations.
 */
package com.teldelor.demo.participant.pagedlist

fun PersonPagedListViewModel.updateColorTime(colorTime: Long) {
    if (colorLastTime >= colorTime) {
        return
    }
    colorLastTime = colorTime
    if (listReadyRecommendation) {
        prepareRecommendationList(configSource, true)
    }
}
