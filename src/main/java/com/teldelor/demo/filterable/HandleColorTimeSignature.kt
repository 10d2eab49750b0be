package com.teldelor.demo.filterable

fun FilterableViewModel<*>.handleColorTimeSignature(colorTime: Long) {
    "$thisTag# AppDelegate.getInstance().colorTimeSignature"

    val lastTime = colorLastTime
    // Only a strictly newer time triggers a refresh; equal or older signatures change nothing.
    if (lastTime < colorTime) {
        colorLastTime = colorTime

        // Refresh data when we have list
        if (listReady) {
            prepareData(
                colorChanged = true
            )
        }

        // Refresh data when we have recommendation list
        if (listReadyRecommendation) {
            prepareRecommendationList(configSource, true)
        }
    }
}
