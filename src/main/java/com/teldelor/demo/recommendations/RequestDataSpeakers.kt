/*
 * Sets bit 0x4 in the shared readiness flags when a speakers list arrives, then passes the list to
 * the view model.
 */
package com.teldelor.demo.recommendations

import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlin.jvm.internal.Ref

internal class RequestDataSpeakers(
    private val listReady: Ref.IntRef,
    private val model: RecommendationsViewModel,
) {
    suspend operator fun invoke(list: List<Account>) {
        listReady.element = listReady.element or 0x4
        model.updateSpeakers(list)
    }
}
