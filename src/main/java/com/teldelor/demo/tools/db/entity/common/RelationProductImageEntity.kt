/*
 * Holds one exhibitor id and one content id as a relation_product_image row.
 */
package com.teldelor.demo.tools.db.entity.common

data class RelationProductImageEntity(
        val exhibitor: Long,

        val content: Long
) {
    companion object {
        const val TableName = "relation_product_image"
    }
}
