/*
 * Stores scanned item ids as the source, then reruns the item-list flow handler.
 */
package com.teldelor.demo.filterable

fun FilterableViewModel<*>.applyScannedList(list: List<Long>) {
    scannedListSource = list

    itemsListFlowHandler()
}
