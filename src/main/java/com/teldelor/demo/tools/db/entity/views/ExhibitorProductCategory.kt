/*
 * Exposes type 'C' categories as a Room view with each one's substand_category link count, plus an
 * 'All' row (id -999) counting link rows with nonzero id, loaded as ExhibitorProductCategory tree
 * nodes.
 */
package com.teldelor.demo.tools.db.entity.views

import androidx.room.DatabaseView
import com.teldelor.demo.tools.db.entity.helpers.CategoryTree
import com.teldelor.demo.tools.db.entity.helpers.CategoryTreeInterface

/**
 * Categories without substand links are left out; 'All' joins from a one-row subquery, so it shows
 * count 0 on an empty table.
 */
@DatabaseView(
    viewName = ExhibitorProductCategory.Table, value = """
    SELECT 
    cat.id as id, 
    cat.parent_id as parent, 
    COALESCE(cat.name, 'All') as title, 
    category_main.items_count as itemsCount,
    0 as childrenCount
    FROM (
        SELECT
        id, parent_id, type, name
        FROM category
        ORDER BY name
        ) as cat
    INNER JOIN
    (
      SELECT category_id, COUNT(*) as items_count FROM substand_category GROUP BY category_id
    ) as category_main
    ON category_main.category_id=cat.id AND cat.type='C'
    UNION
    
    SELECT -999 as id, NULL as parent_id, 'All' as title, count(sc.id) as items_count, 0 as childrenCount 
    FROM (SELECT 'ZZZ' as type) as zzz
    LEFT JOIN substand_category as sc ON sc.id != 0
""")
/**
 * As a data class, equality and hashing use only the four constructor values, not children or
 * childrenCount.
 */
data class ExhibitorProductCategory constructor(
    override val id: Long,
    override val title: String?,
    override val parent: Long?,
    override val itemsCount: Int
) : CategoryTree() {
    override var childrenCount: Int = 0
    override var children: List<CategoryTreeInterface> = listOf()

    companion object {
        const val Table = "exhibitor_product_category"
    }
}
