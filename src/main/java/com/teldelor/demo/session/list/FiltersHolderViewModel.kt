/*
 * Builds and updates a tree of filter models for session tracks. Tracks are sorted and wrapped as
 * checkable items under a single section-title group. Check state is applied to the tree either
 * from a list of checked models or from a map of group ids to selected filters. Every tree walk
 * recurses into each model's items, so nested levels are updated along with their parents.
 */
package com.teldelor.demo.session.list

import android.util.Log
import androidx.lifecycle.ViewModel
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.R
import com.teldelor.demo.tools.db.entity.helpers.SessionTrack
import com.teldelor.demo.tools.db.repository.DbRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers

class FiltersHolderViewModel : ViewModel() {
    companion object {
        internal val TAG = FiltersHolderViewModel::class.java.simpleName
    }

    /**
     * Logs uncaught coroutine exceptions together with their context. Both dispatcher contexts
     * below carry this handler.
     */
    private val errorHandler = CoroutineExceptionHandler { context, exception ->
        Log.e(TAG, "coroutine: $context", exception)
    }
    private val contextDefault = Dispatchers.Default + errorHandler
    private val contextIO = Dispatchers.IO + errorHandler

    private val repository: DbRepository?
        get() = AppDelegate.instance.dbRepository

    /**
     * Sorts by order first and breaks ties by title, so (1,Z), (2,B), (1,A) sort to (1,A), (1,Z),
     * (2,B).
     */
    private val trackComparator = compareBy(SessionTrack::order).thenBy { it.title }

    private fun markCheckedItems(
        selected: HashSet<FilterModel>,
        models: List<FilterModel>,
        checkedModels: List<FilterModel>
    ) {
        for (model in models) {
            // Matching uses equality. Every checked model at any depth is added to the shared
            // selected set, and unchecked models are never removed from it.
            model.isChecked = checkedModels.any { it == model }
            if (model.isChecked) {
                selected += model
            }
            model.items?.let {
                markCheckedItems(selected, it, checkedModels)
            }
        }
    }

    private fun prepareFiltersList(items: List<SessionTrack>): List<FilterModel> {
        // itemOrder is the position after sorting, so the three tracks in the comparator example
        // get 0, 1 and 2.
        val titleTracks = items
            .sortedWith(trackComparator)
            .mapIndexed { order, track ->
                FilterModel(
                    id = track.id,
                    title = track.title ?: "",
                    groupType = FilterModel.FilterType.SessionTrack,
                    itemType = FilterModel.FilterItemType.Checkable,
                    itemOrder = order,
                )
            }
        val tracks = mutableListOf<FilterModel>()
        tracks.add(
            FilterModel(
                groupType = FilterModel.FilterType.SessionTrack,
                items = titleTracks,
                itemType = FilterModel.FilterItemType.SectionTitle,
                titleStringResId = R.string.by_track
            )
        )
        return tracks
    }

    private fun updateFilters(
        models: List<FilterModel>?,
        filters: Map<Int, Set<FilterModel>>
    ) {
        for ((groupId, items) in filters) {
            // Only top-level models are searched for the group. Groups with no match, or a null
            // model list, are skipped.
            val model = models?.firstOrNull { it.groupId == groupId } ?: continue
            updateFiltersItems(model.items, items)
        }
    }


    private fun updateFiltersItems(
        models: List<FilterModel>?,
        items: Set<FilterModel>
    ) {
        models?.forEach { item ->
            item.isChecked = items.any { it.id == item.id }
            updateFiltersItems(item.items, items)
        }
    }

}
