/*
 * Holds one session-to-tag link as two ids, one row of TableName.
 */
package com.teldelor.demo.tools.db.entity.common

data class RelationSessionToTagEntity(
        val session: Long,

        val tag: Long
) {
    companion object {
        const val TableName = "relation_session_tag"
    }
}
