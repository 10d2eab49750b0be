package com.teldelor.demo.models.menu

import android.graphics.Color
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One page of a custom block menu item: HTML content, a title, an image and a background.
 */
@Parcelize
data class CustomBlockMenuDescription(
    @SerializedName("title") val title: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("image") val imageUrl: String? = null,
    @SerializedName("enable_bg_color") val enableBgColor: Boolean = false,
    @SerializedName("bg_color") val backgroundColorText: String? = null,
) : Parcelable {
    /**
     * An absent or unparsable colour is transparent.
     */
    @IgnoredOnParcel
    val backgroundColor: Int
        get() = backgroundColorText?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.TRANSPARENT
}
