/*
 * Launches, in the given scope, a collection of the sliding view model's selectedDay flow that
 * snaps each value via collectSelectedDay; nothing is launched when slidingViewModel or its flow
 * is null.
 */
package com.teldelor.demo.schedule.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest

internal fun ScheduleListViewModel<*>.observeSelectedDay(scope: CoroutineScope) {
    slidingViewModel?.selectedDay?.mapLatest {
        collectSelectedDay(it)
    }?.launchIn(scope)
}
