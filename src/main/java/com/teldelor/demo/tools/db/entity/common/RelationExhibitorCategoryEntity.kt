package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import serialization.FieldAlias

/**
 * Keep protects this class from shrinking, and the all-defaulted fields give it a no-argument
 * constructor.
 */
@Keep
data class RelationExhibitorCategoryEntity(
        @FieldAlias("id")
        val id: Long = 0L,
        @FieldAlias("exhibitor_id")
        val exhibitor: Long = 0L,
        @FieldAlias("category_id")
        val category: Long = 0L
) {
    companion object {
        internal const val TableName = "relation_exhibitor_category"
    }
}
