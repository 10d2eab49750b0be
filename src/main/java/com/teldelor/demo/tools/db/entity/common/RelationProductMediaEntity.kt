/*
 * Pairs exhibitor and content ids; @Keep shields the class from code shrinking.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep

@Keep
data class RelationProductMediaEntity(
    val exhibitor: Long,

    val content: Long
) {
    companion object {
        const val TableName = "relation_product_media"
    }
}
