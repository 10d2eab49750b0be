package com.teldelor.demo.tools.db.entity.common

import serialization.FieldAlias

/**
 * Every parameter defaults to 0L, so Kotlin also generates a no-argument constructor.
 */
data class RelationBrandExhibitorEntity(
        @FieldAlias("exhibitor_id")
        val exhibitor: Long = 0L,
        @FieldAlias("brand_id")
        val brand: Long = 0L,
) {
    companion object {
        internal const val TableName = "relation_brand_exhibitor"
    }
}
