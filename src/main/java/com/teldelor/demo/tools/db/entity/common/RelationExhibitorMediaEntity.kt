/*
 * Links an exhibitor id to a content id, and @Keep stops shrinking tools from removing or renaming
 * the class.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep

@Keep
data class RelationExhibitorMediaEntity(
    val exhibitor: Long,
    val content: Long
) {
    companion object {
        internal const val TableName = "relation_exhibitor_media"
    }
}
