package com.teldelor.demo.filterable.paged

internal fun <T> PagedListViewModel<T>.scannedListUpdate(list: List<Long>) {
    // Stored before itemsListFlowHandler runs so that it sees this list.
    scannedListSource = list
    itemsListFlowHandler()
}
