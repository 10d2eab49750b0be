/*
 * Holds an exhibitor–category link with its own id, which Gson fills from the id, exhibitor_id and
 * category_id keys.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RelationExhibitorCategoryEntity(
        @SerializedName("id")
        val id: Long = 0L,
        @SerializedName("exhibitor_id")
        val exhibitor: Long = 0L,
        @SerializedName("category_id")
        val category: Long = 0L
) {
    companion object {
        internal const val TableName = "relation_exhibitor_category"
    }
}
