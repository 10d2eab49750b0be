package com.teldelor.demo.tools.testing

import androidx.test.espresso.idling.CountingIdlingResource

/**
 * One app-wide counter of pending work: increment when a load starts, decrement when it ends.
 * Espresso waits while it is above zero. A decrement at zero is skipped, since some ends are
 * reported without a start.
 */
object EspressoIdlingResource {

    private const val RESOURCE = "GLOBAL"

    @JvmField
    val countingIdlingResource = CountingIdlingResource(RESOURCE)

    fun increment() {
        countingIdlingResource.increment()
    }

    fun decrement() {
        if (!countingIdlingResource.isIdleNow) {
            countingIdlingResource.decrement()
        }
    }
}
