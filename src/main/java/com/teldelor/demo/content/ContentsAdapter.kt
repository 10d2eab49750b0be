/*
 * Binds content rows for the filterable list. The item list lives in the ItemsHolder, while
 * download states come in as a map through updateDownloads. Each view holder reads that map
 * through a lookup lambda at bind time, so a refresh redraws the progress indicators without
 * creating new holders. A tap on a row's detail area resolves the item by position and passes it
 * to onOpen. The star uses the base adapter's onFavorite.
 */
package com.teldelor.demo.content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldelor.demo.databinding.ContentItemListBinding
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.widget.StarProgressGroup
import com.teldelor.libraries.utils.extension.setHidden

/**
 * Rows of the contents list: the file's name, the progress while it downloads, the favourite star;
 * a tap opens it.
 */
class ContentsAdapter(
    list: List<FilterItemWrapper<ContentDetail>>?,
    private val onOpen: (ContentDetail) -> Unit,
    callback: () -> Unit = {},
) : FilterableAdapter<ContentDetail>() {

    // Holds the current filtered list and calls callback. onDetail indexes current by adapter
    // position.
    override val itemsHolder: FilterableAdapter.ItemsHolder<ContentDetail> = FilterableAdapter.ItemsHolder(this, list, callback)

    // Replaced as a whole on each update. A content id that is missing from the map reads as
    // NoDownload.
    private var downloads: Map<Long, DownloadState> = emptyMap()

    fun updateDownloads(states: Map<Long, DownloadState>) {
        downloads = states
        // Every row is rebound, because any id in the new map may have changed. With no items the
        // range is empty and nothing rebinds.
        notifyItemRangeChanged(0, itemCount)
    }

    // The item is looked up in current when the tap happens, so the lookup follows list changes,
    // and the view list argument is not used. The trailing lambda reads the adapter's downloads
    // field on each bind, so it sees the latest map rather than the one present when the holder
    // was made.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterableViewHolder<in ContentDetail> =
        ContentViewHolder(
            ContentItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onDetail = { position, _ -> onOpen(itemsHolder.current[position].item) },
            onFavorite = onFavorite,
        ) { downloads[it] ?: DownloadState.NoDownload }

    class ContentViewHolder(
        private val binding: ContentItemListBinding,
        onDetail: (Int, List<View>?) -> Any?,
        onFavorite: (Int) -> Unit,
        private val state: (Long) -> DownloadState,
    ) : FilterableViewHolder<ContentDetail>(binding.root, onDetail, onFavorite) {

        override val clickableView: View get() = binding.contentContainer

        override val favoriteIconWrapView: StarProgressGroup get() = binding.starContainer.starButtonGroup

        override val favoriteContainerGroupView: View get() = binding.starWrap

        override fun onDetailAction(detail: Any?) {}

        override fun bind(item: ContentDetail) {
            super.bind(item)
            binding.downloadName.setHtml(item.content.title)
            // The progress bar is visible only while the download is InProgress. Downloaded,
            // Failed and unknown ids all hide it.
            binding.downloadProgress.setHidden(state(item.id) != DownloadState.InProgress)
        }

        override fun updateColors() {
            super.updateColors()
            binding.downloadName.setTextColor(ColorManager.color4)
            binding.actionIcon.setTextColor(ColorManager.color1)
        }
    }
}
