/*
 * Shows one hall plan per list item inside a WebView-backed view holder, with list changes diffed
 * asynchronously through AsyncDiffUtil. Each new holder gets an asset loader for the floor plan
 * base URL. Taps on a stand go back to the caller by adapter position. Each holder's WebView is
 * registered so that detaching from the RecyclerView can clear every holder. Changes that touch
 * only the sectors arrive as Payload objects and are applied without a full rebind.
 */
package com.teldelor.demo.floorplan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.WebViewAssetLoader
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.databinding.ItemHallPlanBinding
import com.teldelor.libraries.utils.AsyncDiffUtil

class HallPlanAdapter(list: List<HallPlanItemContainer>?, private val onStandSelect: (HallPlanItemContainer, Long) -> Unit, callback: () -> Unit = {}) : RecyclerView.Adapter<HallPlanViewHolder>() {
    companion object {
        private val TAG = HallPlanAdapter::class.java.simpleName
    }

    // Filled by the holders' callback in onCreateViewHolder and emptied only on detach.
    private val webViews = ArrayList<WebView>()

    private val diffCallback = object : DiffUtil.ItemCallback<HallPlanItemContainer>() {
        // Only the selected sectors count as content, so changes to the hall details or data alone
        // trigger no rebind.
        override fun areContentsTheSame(oldItem: HallPlanItemContainer, newItem: HallPlanItemContainer): Boolean {
            return oldItem.selectedSectors == newItem.selectedSectors
        }

        override fun areItemsTheSame(oldItem: HallPlanItemContainer, newItem: HallPlanItemContainer): Boolean {
            // Items are matched across lists by hall id.
            return oldItem.hall.hall.id == newItem.hall.hall.id
        }

        // A change from sectors [1] to [1, 2] on hall 7 yields Payload(7, [1, 2]).
        override fun getChangePayload(oldItem: HallPlanItemContainer, newItem: HallPlanItemContainer): Any? {
            return Payload(newItem.hall.hall.id, newItem.selectedSectors)
        }
    }

    // A null list is treated as empty.
    private val itemsHolder = AsyncDiffUtil(this, list ?: emptyList(), diffCallback, callback)

    @Keep
    data class Payload(val hallId: Long, val selectedSectors: List<Long>)

    override fun getItemCount(): Int {
        return itemsHolder.getCurrent().count()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        for (webView in webViews) {
            val parent = webView.parent
            // The parent must be an item view attached directly to this RecyclerView for
            // getChildViewHolder to resolve its holder.
            val child = if (parent is View) parent else null
            val holder = child?.let { recyclerView.getChildViewHolder(it) }
            (holder as? HallPlanViewHolder)?.clear()
        }
        webViews.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun update(list: List<HallPlanItemContainer>?) {
        itemsHolder.update(list ?: emptyList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HallPlanViewHolder {
        val binding = ItemHallPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val baseUrl = EPApplication.floorPlanInfoHelper.baseUrl
        // Both handlers share one path; assets are tried first, and resources are used when no
        // asset matches.
        val assetLoader = WebViewAssetLoader.Builder()
            .addPathHandler(baseUrl, WebViewAssetLoader.AssetsPathHandler(parent.context))
            .addPathHandler(baseUrl, WebViewAssetLoader.ResourcesPathHandler(parent.context))
            .build()

        // The item is looked up in the current list when the tap happens, not when the holder is
        // created.
        return HallPlanViewHolder(binding, assetLoader, { position, standId ->
            onStandSelect(itemsHolder.getCurrent()[position], standId)
        }, {
            webViews.add(it)
        })
    }

    override fun onBindViewHolder(holder: HallPlanViewHolder, position: Int) {
        holder.bind(itemsHolder.getCurrent()[position])
    }

    override fun onBindViewHolder(holder: HallPlanViewHolder, position: Int, payloads: MutableList<Any>) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        when {
            // No payloads means a full bind from the current item.
            payloads.isEmpty() -> onBindViewHolder(holder, position)
            else -> holder.updatePayloads(payloads)
        }
    }
}
