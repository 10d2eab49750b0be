/*
 * Keeps a non-null incoming list as the visitor source, then posts the rebuilt wrappers to
 * _visitors.
 */
package com.teldelor.demo.recommendations

import com.teldelor.demo.tools.db.entity.helpers.Account

internal suspend fun updateVisitors(model: RecommendationsViewModel, list: List<Account>?) {
    list?.let { model.visitorsSource = it }

    model._visitors.value = model.visitorControlled.cancelPreviousThenRun {
        updateVisitorsBlock(model)
    }
}
