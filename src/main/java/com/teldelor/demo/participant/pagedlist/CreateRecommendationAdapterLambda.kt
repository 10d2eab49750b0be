/*
 * No-op callback: invoking it has no effect and returns Unit.
 */
package com.teldelor.demo.participant.pagedlist

internal class CreateRecommendationAdapterLambda : () -> Unit {
    override fun invoke() {
        // Nothing to do
    }
}
