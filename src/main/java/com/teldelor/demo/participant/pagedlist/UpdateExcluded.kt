/*
 * Replaces the excluded id list read by later collectPagingData calls.
 */
package com.teldelor.demo.participant.pagedlist

fun PersonPagedListViewModel.updateExcluded(list: List<Long>) {
    excluded = list
}
