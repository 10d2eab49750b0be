package com.teldelor.demo.filterable.paged

import com.teldelor.demo.models.config.Config

internal fun <T> PagedListViewModel<T>.configUpdate(config: Config?) {
    // Stored before itemsListFlowHandler runs so that it sees this config.
    configSource = config
    itemsListFlowHandler()
}
