package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.libraries.utils.extension.getObjectScopeName
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 *  prepare filters list and, if pre-filters are set,
 *  set them as 'filters checked'
 *
 * */
internal suspend fun <T : FavoriteInterface> PagedListViewModel<T>.prepareFilters(
    list: List<T>,
    scope: CoroutineScope
) =
    prepareFiltersList(list)
        .also { items ->
            // pre-filters were passed
                preFiltersList?.let { filters ->
                    // clear running filters
                    checkedFilterList.clear()

                    // The checks are collected in a fresh map and added only after the clear, so
                    // no stale checks from an earlier run remain.
                    val checkedMap: HashMap<Int, HashSet<FilterModel>> = hashMapOf()
                    Timber.d("${scope.getObjectScopeName()}: prefilter: $filters")
                    handlePrefilters(items, filters.toMutableList(), checkedMap)
                    // setup filters
                    checkedFilterList.putAll(checkedMap)
                    // clear prefilters list after use
                    preFiltersList = null
                }
        }
