/*
 * Re-runs the model's filter over its checked filter list and source items on the default context,
 * but only when filtering, colors or user account id need updating.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import kotlinx.coroutines.withContext

internal class PrepareDataFilterResult<T : FavoriteInterface>(
    private val filtering: Boolean,
    private val updateColors: Boolean,
    private val updateUserAccountId: Boolean,
    private val model:FilterableViewModel<T>
){
    suspend operator fun invoke() : List<FilterItemWrapper<T>>? {
        // With all three flags false, it returns null without touching the model.
        if(!filtering && !updateColors && !updateUserAccountId)
            return null

        return withContext(model.contextDefault) {
            val filterList = model.checkedFilterList
            val source = model.sourceItems

            model.doFilter(
                filterList,
                source
            )
        }
    }
}
