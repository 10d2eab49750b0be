/*
 * Links a brand id to a category id, and @Keep stops shrinking tools from removing or renaming the
 * class.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep

@Keep
data class RelationBrandCategoryEntity(
    val brand: Long,
    val category: Long,
) {
    companion object {
        internal const val TableName = "relation_brand_category"
    }
}
