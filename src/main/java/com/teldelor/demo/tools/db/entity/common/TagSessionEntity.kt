/*
 * A session tag with the same fields as the exhibitor tag, kept in its own table and not
 * Parcelable.
 */
package com.teldelor.demo.tools.db.entity.common

import com.google.gson.annotations.SerializedName

/**
 * A tag shown on sessions.
 */
data class TagSessionEntity(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("image") val image: String? = null,
) {
    companion object {
        const val TableName = "tag_session"
    }
}
