/*
 * Copies each filter item with the given color time and a new interaction container whose first
 * flag is true only when a user is present; a null source gives null.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel

internal class RecommendationListBuilder(
    private val source: List<FilterItemWrapper<SessionDbModel>>?,
    private val colorTime: Long,
    private val user: AccountEntity?
) {
    fun build(): List<FilterItemWrapper<SessionDbModel>>? {
        val filterList = source ?: return null
        return filterList.map {
            it.copy(
                colorLastTime = colorTime,
                enableInteraction = InteractionContainer(user != null, false, false)
            )
        }
    }
}
