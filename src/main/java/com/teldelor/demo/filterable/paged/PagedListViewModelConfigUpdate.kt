/*
 * Stores the new config, even a null one, then reruns the item list flow handler.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

internal fun <T : FavoriteInterface> PagedListViewModel<T>.configUpdate(config: Config?) {
    configSource = config
    itemsListFlowHandler()
}
