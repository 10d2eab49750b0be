package com.teldelor.demo.tools.testing

import androidx.test.espresso.idling.CountingIdlingResource

/**
 * Counts the app's running background work (launch, login, list loading ...), so UI tests wait
 * until it is done.
 */
object EspressoIdlingResource {
    private const val RESOURCE = "GLOBAL"

    @JvmField
    val countingIdlingResource = CountingIdlingResource(RESOURCE)

    fun increment() {
        countingIdlingResource.increment()
    }

    /** A decrement with nothing counted is ignored (CountingIdlingResource would throw). */
    fun decrement() {
        if (!countingIdlingResource.isIdleNow) countingIdlingResource.decrement()
    }
}
