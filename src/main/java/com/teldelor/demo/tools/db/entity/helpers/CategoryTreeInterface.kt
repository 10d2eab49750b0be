package com.teldelor.demo.tools.db.entity.helpers

/**
 * A node of a category tree with the number of items filed under it.
 */
interface CategoryTreeInterface {
    val id: Long
    val title: String?
    val parent: Long?
    val itemsCount: Int
    var childrenCount: Int
    var children: List<CategoryTreeInterface>
}
