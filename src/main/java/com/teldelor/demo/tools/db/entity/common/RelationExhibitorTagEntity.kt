/*
 * Links an exhibitor id to a tag id, and names its table in TableName.
 */
package com.teldelor.demo.tools.db.entity.common

data class RelationExhibitorTagEntity(
        val exhibitor: Long,
        val tag: Long,
) {
    companion object {
        internal const val TableName = "relation_exhibitor_tag"
    }
}
