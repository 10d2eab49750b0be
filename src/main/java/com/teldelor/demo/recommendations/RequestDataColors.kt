/*
 * Invoking this asks the view model to refresh its colors.
 */
package com.teldelor.demo.recommendations

internal class RequestDataColors(
    private val model: RecommendationsViewModel,
) {
    operator fun invoke(time: Long) {
        model.updateColors()
    }
}
