/*
 * A closed family of two data classes, an image and a media file. Both carry id, title, url and
 * position, so code can handle either through the base type. Only the media class is Parcelable,
 * through Parcelize, and only it adds format and size. Each kind has its own table name in the
 * companion.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A content item (image or media file) of an exhibitor's briefcase.
 */
sealed class ContentEntity {
    abstract val id: Long
    abstract val title: String?
    abstract val url: String?
    abstract val position: Int

    /**
     * Not Parcelable, so it cannot be passed in a Bundle as it is.
     */
    data class ContentImageEntity(
        @SerializedName("id") override val id: Long = 0,
        @SerializedName("title") override val title: String? = null,
        @SerializedName("url") override val url: String? = null,
        @SerializedName("position") override val position: Int = 0,
    ) : ContentEntity()

    /**
     * Parcelize writes only the constructor properties, so placeholder is derived again after
     * reading.
     */
    @Parcelize
    data class ContentMediaEntity(
        @SerializedName("id") override val id: Long = 0,
        @SerializedName("title") override val title: String? = null,
        @SerializedName("url") override val url: String? = null,
        @SerializedName("position") override val position: Int = 0,
        @SerializedName("format") val format: String? = null,
        @SerializedName("size") val size: Long = 0,
    ) : ContentEntity(), Parcelable {
        /** The text a file's image shows until it loads: the file's format. */
        val placeholder: String? get() = format
    }

    /**
     * Images and media are stored in separate tables.
     */
    companion object {
        const val TableImages = "content_image"
        const val TableMedia = "content_media"
    }
}
