/*
 * Links an exhibitor id to a brand id, which Gson reads from the exhibitor_id and brand_id JSON
 * keys.
 */
package com.teldelor.demo.tools.db.entity.common

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor, and a key missing from
 * the JSON leaves its field at 0L.
 */
data class RelationBrandExhibitorEntity(
        @SerializedName("exhibitor_id")
        val exhibitor: Long = 0L,
        @SerializedName("brand_id")
        val brand: Long = 0L,
) {
    companion object {
        internal const val TableName = "relation_brand_exhibitor"
    }
}
