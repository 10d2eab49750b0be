/*
 * Holds one roundtable-to-speaker link as two ids, one row of TableName.
 */
package com.teldelor.demo.tools.db.entity.common

data class RelationRoundtableSpeakerEntity(
        val roundtable: Long,

        val speaker: Long
) {
    companion object {
        const val TableName = "relation_table_speaker"
    }
}
