/*
 * Exposes type 'C' categories that hold favorited substands as a Room view, counting favorites per
 * category, plus an 'All' row (id -999) counting substand_favorite rows with nonzero substand id.
 */
package com.teldelor.demo.tools.db.entity.views

import androidx.room.DatabaseView
import com.teldelor.demo.tools.db.entity.helpers.CategoryTree
import com.teldelor.demo.tools.db.entity.helpers.CategoryTreeInterface

/**
 * A favorite substand in two categories counts in both but once in 'All': substand 9 favorited and
 * linked to categories 4 and 6 gives 4→1, 6→1, -999→1.
 */
@DatabaseView(
    viewName = ExhibitorProductFavoriteCategory.Table, value = """
    SELECT
    sc.id as id,
    sc.parent_id as parent,
    COALESCE(sc.name, 'All') as title,
    count(scf.substand_id) as itemsCount,
    0 as childrenCount
    FROM
    (
        SELECT
        id, parent_id, type, name
        FROM category
        ORDER BY name
        ) as sc
    INNER JOIN substand_category as cst ON sc.id = cst.category_id
    INNER JOIN substand_favorite as scf ON cst.substand_id = scf.substand_id
    WHERE sc.type = 'C'
    GROUP BY sc.id
    UNION
    
    SELECT -999 as id, NULL as parent, 'All' as title, count(scf.substand_id) as itemsCount, 0 as childrenCount 
    FROM (SELECT 'ZZZ' as type) as zzz
    LEFT JOIN substand_favorite as scf ON scf.substand_id != 0
    
""")
/**
 * Equality comes from the four constructor values only; children and childrenCount are left out.
 */
data class ExhibitorProductFavoriteCategory constructor(
    override val id: Long,
    override val title: String?,
    override val parent: Long?,
    override val itemsCount: Int
) : CategoryTree() {
    override var childrenCount: Int = 0
    override var children: List<CategoryTreeInterface> = listOf()

    companion object {
        const val Table = "exhibitor_product_favorite_category"
    }
}
