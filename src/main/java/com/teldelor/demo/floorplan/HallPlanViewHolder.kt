/*
 * Shows one hall plan page in a WebView that the holder creates on first bind, adds to its
 * container and keeps until clear destroys it. bind remembers the selected sectors and loads the
 * item's HTML under the asset loader's domain, so the page's relative files are answered by
 * shouldInterceptRequest. When the page finishes, the remembered sectors are sent to it. Partial
 * updates only resend the sectors, and taps reported by the page come back through onStandClick
 * with the holder's position.
 */
package com.teldelor.demo.floorplan

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.WebViewAssetLoader
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.databinding.ItemHallPlanBinding

/**
 * One hall's plan, drawn by its page in a WebView whose files the asset loader serves. The page
 * reports a tapped stand through the "Android" interface (onStandClick) and marks the selected
 * sectors when selectSectors is called.
 */
class HallPlanViewHolder(
    private val binding: ItemHallPlanBinding,
    private val assetLoader: WebViewAssetLoader,
    private val onStandSelect: (Int, Long) -> Unit,
    private val onWebViewCreated: (WebView) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private var webView: WebView? = null
    private var selectedSectors: List<Long> = emptyList()

    @SuppressLint("SetJavaScriptEnabled")
    private fun createWebView(): WebView = WebView(itemView.context).also { view ->
        view.settings.javaScriptEnabled = true
        view.webViewClient = object : WebViewClient() {
            // Every request the page makes goes to the asset loader first; a null response leaves
            // it to the WebView.
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
                assetLoader.shouldInterceptRequest(request.url)

            override fun onPageFinished(view: WebView, url: String?) {
                binding.progressBar.isVisible = false
                select(selectedSectors)
            }
        }
        view.addJavascriptInterface(this, "Android")
        binding.container.addView(view)
        webView = view
        onWebViewCreated(view)
    }

    fun bind(item: HallPlanItemContainer) {
        // Stored before loading, so onPageFinished marks this item's sectors and not the previous
        // item's.
        selectedSectors = item.selectedSectors
        binding.progressBar.isVisible = true
        (webView ?: createWebView()).loadDataWithBaseURL(
            "https://${WebViewAssetLoader.DEFAULT_DOMAIN}${EPApplication.floorPlanInfoHelper.baseUrl}",
            item.data, "text/html", "utf-8", null
        )
    }

    fun updatePayloads(payloads: List<Any>) {
        // Only the last payload counts, since each one carries the whole selection.
        payloads.filterIsInstance<HallPlanAdapter.Payload>().lastOrNull()?.let {
            selectedSectors = it.selectedSectors
            select(it.selectedSectors)
        }
    }

    private fun select(sectors: List<Long>) {
        // Example: sectors 12 and 40 run selectSectors([12,40]) in the page.
        webView?.evaluateJavascript("selectSectors(${sectors.joinToString(",", "[", "]")})", null)
    }

    @JavascriptInterface
    fun onStandClick(standId: String) {
        val id = standId.toLongOrNull() ?: return
        // JavaScript interface calls arrive on a WebView background thread; posting moves the work
        // to the main thread, where the adapter position is read.
        itemView.post {
            val position = absoluteAdapterPosition
            // NO_POSITION means the holder has left the adapter in the meantime, and the tap is
            // dropped.
            if (position != RecyclerView.NO_POSITION) onStandSelect(position, id)
        }
    }

    fun clear() {
        webView?.let {
            binding.container.removeView(it)
            it.destroy()
        }
        // The next bind then creates a fresh WebView.
        webView = null
    }
}
