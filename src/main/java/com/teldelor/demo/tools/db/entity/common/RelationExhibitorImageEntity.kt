/*
 * Links an exhibitor id to a content id, and names its table in TableName.
 */
package com.teldelor.demo.tools.db.entity.common

data class RelationExhibitorImageEntity(
    val exhibitor: Long,
    val content: Long
) {
    companion object {
        internal const val TableName = "relation_exhibitor_image"
    }
}
