/*
 * Rebuilds the ready main and recommendation lists when a newer color time arrives.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

internal fun <T : FavoriteInterface> PagedListViewModel<T>.colorTimeUpdate(time: Long) {
    thisTag + "# AppDelegate.getInstance().colorTimeSignature"
    // Equal or older times change nothing, so repeats cause no rebuild.
    if (colorLastTime < time) {
        colorLastTime = time
        if (listReady) {
            prepareData(colorChanged = true)
        }
        if (listReadyRecommendation) {
            prepareRecommendationList(configSource, true)
        }
    }
}
