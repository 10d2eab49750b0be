/*
 * Exposes type 'C' categories as a Room view with each one's product_category link count, plus an
 * 'All' row (id -999) counting link rows with nonzero id, loaded as ProductCategory tree nodes.
 */
package com.teldelor.demo.tools.db.entity.views

import androidx.room.DatabaseView
import com.teldelor.demo.tools.db.entity.helpers.CategoryTree
import com.teldelor.demo.tools.db.entity.helpers.CategoryTreeInterface

/**
 * Unlinked categories drop out at the INNER JOIN, and a null name shows as 'All'. Three links to
 * categories 2, 2 and 8 give 2→2, 8→1, -999→3.
 */
@DatabaseView(
    viewName = ProductCategory.Table, value = """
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
      SELECT category_id, COUNT(*) as items_count FROM product_category GROUP BY category_id
    ) as category_main
    ON category_main.category_id=cat.id AND cat.type='C'
    UNION
    
    SELECT -999 as id, NULL as parent_id, 'All' as title, count(pc.id) as items_count, 0 as childrenCount 
    FROM (SELECT 'ZZZ' as type) as zzz
    LEFT JOIN product_category as pc ON pc.id != 0
""")
class ProductCategory constructor(
    override val id: Long,
    override val title: String?,
    override val parent: Long?,
    override val itemsCount: Int
) : CategoryTree() {
    /**
     * childrenCount is 0 from the query, and children starts empty.
     */
    override var childrenCount: Int = 0
    override var children: List<CategoryTreeInterface> = listOf()

    companion object {
        const val Table = "product_category"
    }
}
