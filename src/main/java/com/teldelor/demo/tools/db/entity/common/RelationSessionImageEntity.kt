/*
 * Holds one session-to-content link as two ids, one row of TableName.
 */
package com.teldelor.demo.tools.db.entity.common

data class RelationSessionImageEntity(
        val session: Long,

        val content: Long
) {
    companion object {
        const val TableName = "relation_session_media"
    }
}
