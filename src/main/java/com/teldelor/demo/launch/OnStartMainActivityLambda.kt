/*
 * Emits a one-shot StartMainActivity action through the view model's LiveData when given true.
 */
package com.teldelor.demo.launch

import com.teldelor.demo.models.livedata.SingleEventInfo

internal class OnStartMainActivityLambda(
    private val model: LaunchViewModel
) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(complete: Boolean) {
        // With false, no action is posted, so no navigation happens.
        if (complete) {
            model._action.value = SingleEventInfo(LaunchViewModel.Action.StartMainActivity)
        }
    }
}
