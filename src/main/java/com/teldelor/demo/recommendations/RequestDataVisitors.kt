/*
 * OR-ing bit 0x10 into the shared flags keeps the other bits, then the visitors list goes to
 * updateVisitors with the model.
 */
package com.teldelor.demo.recommendations

import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlin.jvm.internal.Ref

internal class RequestDataVisitors(
    private val listReady: Ref.IntRef,
    private val model: RecommendationsViewModel,
) {
    suspend operator fun invoke(list: List<Account>) {
        listReady.element = listReady.element or 0x10
        updateVisitors(model, list)
    }
}
