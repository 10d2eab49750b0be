/*
 * Suspends the launch coroutine for the view model's configured delay.
 */
package com.teldelor.demo.launch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CountdownDelayLambda(
    private val model: LaunchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The delay is treated as seconds: a value of 3 waits 3000 ms.
        delay(1_000L * model.delay)
    }
}
