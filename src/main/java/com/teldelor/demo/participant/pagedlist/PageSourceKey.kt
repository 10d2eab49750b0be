package com.teldelor.demo.participant.pagedlist

/**
 * The row at a page's edge, by which the next page query continues the name order.
 */
data class PageSourceKey(
    val firstName: String?,
    val lastName: String?,
    val id: Long,
    val hashKey: String,
)
