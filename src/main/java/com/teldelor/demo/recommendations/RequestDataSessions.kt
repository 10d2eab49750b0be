/*
 * Sets bit 0x8 in the shared readiness flags when a sessions list arrives, then passes the list to
 * the view model.
 */
package com.teldelor.demo.recommendations

import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import kotlin.jvm.internal.Ref

internal class RequestDataSessions(
    private val listReady: Ref.IntRef,
    private val model: RecommendationsViewModel,
) {
    suspend operator fun invoke(list: List<SessionDbModel>) {
        listReady.element = listReady.element or 0x8
        model.updateSessions(list)
    }
}
