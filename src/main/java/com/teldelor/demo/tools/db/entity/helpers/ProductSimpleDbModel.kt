package com.teldelor.demo.tools.db.entity.helpers

/**
 * A product of an exhibitor as a meeting request offers it: its id, title and place in the
 * exhibitor's list.
 */
data class ProductSimpleDbModel(
    val id: Long,
    val title: String?,
    val position: Int,
)
