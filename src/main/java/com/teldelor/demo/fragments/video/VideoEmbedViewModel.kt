/*
 * Builds an HTML page that wraps a caller-supplied embed snippet in a full-size container with
 * optional rounded corners, and keeps the embed's width and height beside it. The nested factory
 * reads the snippet, size and radius from a Bundle and drops the bundle. Missing values fall back
 * to an empty snippet, 1280 by 720 and radius 0.
 */
package com.teldelor.demo.fragments.video

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldelor.libraries.utils.extension.getIntOptional

class VideoEmbedViewModel(
    val embed: String,
    val width: Int,
    val height: Int,
    radius: Int
) : ViewModel() {

    /**
     * The radius becomes the container's border-radius in px, e.g. 8 gives border-radius:8px. The
     * iframe is absolutely positioned at 100% width and height, so it fills whatever size the
     * container has.
     */
    private val embedHTML = "<html><head><style>" +
            "html, body{padding:0;margin:0;}" +
            "body {}" +
            ".video-container{position:relative;padding:0;;margin-bottom:15px;height:100%;overflow:hidden;border-radius:${radius}px;}" +
            ".video-container iframe{position:absolute;top:0;left:0;width:100%;height:100%;}" +
            "</style></head><body><div class=\"video-container\">" +
            embed + "</div></body></html>"
    var lastCookies: String? = null

    fun getEmbedHTML() = embedHTML

    class Factory(
        private var arguments: Bundle?
    ): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val embed: String = arguments?.getString(VideoEmbedFragment.EMBED_STRING) ?: ""
            val width: Int = arguments?.getIntOptional(VideoEmbedFragment.EMBED_WIDTH) ?: 1280
            val height: Int = arguments?.getIntOptional(VideoEmbedFragment.EMBED_HEIGHT) ?: 720
            val radius: Int = arguments?.getIntOptional(VideoEmbedFragment.EMBED_RADIUS) ?: 0
            arguments = null

            val result = VideoEmbedViewModel(embed, width, height, radius)
            if (modelClass.isAssignableFrom(VideoEmbedViewModel::class.java))
                return result as T
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
