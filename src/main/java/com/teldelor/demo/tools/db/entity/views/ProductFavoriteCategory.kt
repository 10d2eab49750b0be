/*
 * Exposes type 'C' categories holding favorited products as a Room view, counting favorites per
 * category, plus an 'All' row (id -999) counting product_favorite rows with nonzero product id.
 */
package com.teldelor.demo.tools.db.entity.views

import androidx.room.DatabaseView
import com.teldelor.demo.tools.db.entity.helpers.CategoryTree
import com.teldelor.demo.tools.db.entity.helpers.CategoryTreeInterface

/**
 * Categories with no favorited product are absent, while 'All' joins from a one-row subquery and
 * so shows 0 when product_favorite is empty. Product 3 favorited and linked to categories 1 and 2
 * gives 1→1, 2→1, -999→1.
 */
@DatabaseView(
    viewName = ProductFavoriteCategory.Table, value = """
    SELECT
    pc.id as id,
    pc.parent_id as parent,
    COALESCE(pc.name, 'All') as title,
    count(pcf.product_id) as itemsCount,
    0 as childrenCount
    FROM
    (
        SELECT
        id, parent_id, type, name
        FROM category
        ORDER BY name
        ) as pc
    INNER JOIN product_category as cp ON pc.id = cp.category_id
    INNER JOIN product_favorite as pcf ON cp.product_id = pcf.product_id
    WHERE pc.type = 'C'
    GROUP BY pc.id
    UNION
    
    SELECT -999 as id, NULL as parent, 'All' as title, count(pcf.product_id) as itemsCount, 0 as childrenCount 
    FROM (SELECT 'ZZZ' as type) as zzz
    LEFT JOIN product_favorite as pcf ON pcf.product_id != 0
    
""")
class ProductFavoriteCategory constructor(
    override val id: Long,
    override val title: String?,
    override val parent: Long?,
    override val itemsCount: Int
) : CategoryTree() {
    override var childrenCount: Int = 0
    override var children: List<CategoryTreeInterface> = listOf()

    companion object {
        const val Table = "product_favorite_category"
    }
}
