/*
 * Exposes brand categories (type 'B') as a Room view with each one's brand_category link count,
 * plus an 'All' row (id -999) counting link rows whose id is not 0.
 */
package com.teldelor.demo.tools.db.entity.views

import androidx.room.DatabaseView
import com.teldelor.demo.tools.db.entity.helpers.CategoryTree
import com.teldelor.demo.tools.db.entity.helpers.CategoryTreeInterface

/**
 * INNER JOIN drops unlinked categories, while the one-row LEFT JOIN keeps 'All' even on an empty
 * table, with count 0. Links to categories 5, 5 and 7 give 5→2, 7→1, -999→3.
 */
@DatabaseView(
    viewName = BrandCategory.Table, value = """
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
      SELECT category_id, COUNT(*) as items_count FROM brand_category GROUP BY category_id
    ) as category_main
    ON category_main.category_id=cat.id AND cat.type='B'
    UNION
    
    SELECT -999 as id, NULL as parent_id, 'All' as title, count(bc.id) as items_count, 0 as childrenCount 
    FROM (SELECT 'ZZZ' as type) as zzz
    LEFT JOIN brand_category as bc ON bc.id != 0
""")
class BrandCategory constructor(
    override val id: Long,
    override val title: String?,
    override val parent: Long?,
    override val itemsCount: Int
) : CategoryTree() {
    /**
     * The query sets childrenCount to 0, and children starts empty.
     */
    override var childrenCount: Int = 0
    override var children: List<CategoryTreeInterface> = listOf()

    companion object {
        const val Table = "brand_category"
    }
}
