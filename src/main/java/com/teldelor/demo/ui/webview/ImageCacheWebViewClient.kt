package com.teldelor.demo.ui.webview

import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.bumptech.glide.Glide

/**
 * Serves the page's images through Glide's disk cache, so they load once for every page that
 * shows them. Other requests, and images that fail, go to the network as usual.
 */
open class ImageCacheWebViewClient : SSLErrorHandleWebViewClient() {

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val url = request.url
        if (request.method != "GET" || url.scheme?.startsWith("http") != true) return null
        val mime = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url.toString()).lowercase())
            ?.takeIf { it.startsWith("image/") } ?: return null
        return runCatching {
            val file = Glide.with(view.context.applicationContext).asFile().load(url.toString()).submit().get()
            WebResourceResponse(mime, null, file.inputStream())
        }.getOrNull()
    }
}
