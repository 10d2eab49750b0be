/*
 * Feeds the content list from the repository's contents flow, asking for either all contents or
 * only favourites according to isFavorite. No filter groups are set here. Search and both sort
 * orders use the content title and ignore case. The nested factory reads the briefcase flag from
 * the fragment's arguments.
 */
package com.teldelor.demo.content

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.FilterableViewModel
import com.teldelor.demo.filterable.ListViewModelFactory
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The content files of the event, or my favourite ones (the briefcase), searched and sorted by
 * title.
 */
class ContentsListViewModel(val isFavorite: Boolean) :
    FilterableViewModel<ContentDetail>(ContentsListFragment::class.java.simpleName) {

    override fun getAnalyticObjectType(): AnalyticObjectType = AnalyticObjectType.FileContent

    /**
     * With no repository the flow emits one empty list and completes.
     */
    override suspend fun getItemsListFlow(config: Config?, scannedList: List<Long>): Flow<List<ContentDetail>> =
        repository?.contents(isFavorite) ?: flow { emit(emptyList()) }

    /**
     * A content with no title never matches a search.
     */
    override fun searchText(model: FilterItemWrapper<ContentDetail>, text: String): Boolean =
        model.item.content.title?.contains(text, true) == true

    /**
     * Missing titles sort as empty strings, so untitled contents come first here and last in
     * descending order.
     */
    override fun sortingSelectorAscending(): Comparator<FilterItemWrapper<ContentDetail>> =
        compareBy(String.CASE_INSENSITIVE_ORDER) { it.item.content.title.orEmpty() }

    override fun sortingSelectorDescending(): Comparator<FilterItemWrapper<ContentDetail>> =
        compareByDescending(String.CASE_INSENSITIVE_ORDER) { it.item.content.title.orEmpty() }

    class ViewModelFactory(fragment: ContentsListFragment) :
        ListViewModelFactory<ContentDetail, ContentsListViewModel>(fragment) {
        /**
         * If the arguments or the flag are missing, the result is false, which gives the full
         * contents list.
         */
        override fun listViewModel(fragment: FilterableListFragment<ContentDetail>) =
            ContentsListViewModel(fragment.arguments?.getBoolean(ContentsListFragment.TAG_ISFAVORITE) == true)
    }
}
