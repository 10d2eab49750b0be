/*
 * Stores a new exhibitor source when one is given, then publishes the wrappers rebuilt from it.
 */
package com.teldelor.demo.recommendations

import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.CoroutineScope

internal class UpdateExhibitorsTask(
    private val list: List<Account>?,
    private val model: RecommendationsViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null list keeps the previous source and only rebuilds the wrappers.
        list?.also {
            model.exhibitorsSource = it
        }
        model._exhibitors.value = model.exhibitorControlled.cancelPreviousThenRun(UpdateExhibitorsLookup(model)::invoke)
    }
}
