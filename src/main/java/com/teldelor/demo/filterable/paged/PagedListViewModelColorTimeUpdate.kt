package com.teldelor.demo.filterable.paged

internal fun <T> PagedListViewModel<T>.colorTimeUpdate(time: Long) {
    thisTag + "# AppDelegate.getInstance().colorTimeSignature"
    // Only a newer time triggers work, and only lists already built are refreshed.
    if (colorLastTime < time) {
        colorLastTime = time
        if (listReady) {
            prepareData(false, false, false, true, false, false)
        }
        if (listReadyRecommendation) {
            prepareRecommendationList(configSource, true)
        }
    }
}
