/*
 * Loads pages of accounts for a paging list, moving through the rows by key. Each load asks the
 * repository for the SQL text and its arguments, runs the query on the IO dispatcher, and builds
 * the previous and next keys from the first and last rows. Appends and refreshes reuse cached SQL,
 * while prepends build a reversed query each time. The paging library calls getRefreshKey to
 * choose where a refresh starts.
 */
package com.teldelor.demo.participant.pagedlist

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel
import com.teldelor.demo.tools.db.repository.PagedRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PersonPagedListTitleSource(private val repository: PagedRepository, private val userId: Long?, private val config: Config?, private val excludedList: List<Long>, private val orderAscending: Boolean, val searchText: String?, private val filters: Map<Int, Set<FilterModel>>?, private val exhibitor: Long?, private val meeting: Long?, private val meetingAccountsFromHost: Boolean?, private val favoritesOnly: Boolean?) : PagingSource<PageSourceKey, AccountPagedModel>() {

    companion object {
        private val TAG = PersonPagedListTitleSource::class.java.simpleName
    }

    /**
     * The SQL text and its arguments are set together and cleared together, so either both hold a
     * value or neither does.
     */
    private var sqlArguments: List<Any>? = null
    private var sqlCodeCache: String? = null

    /**
     * Finds the page holding the anchor position: next key of the following page, else previous
     * key of the preceding page.
     */
    override fun getRefreshKey(state: PagingState<PageSourceKey, AccountPagedModel>): PageSourceKey? {
        // Returns null when there is no anchor or when the anchor page has no neighbour, for
        // example when only one page is loaded. The refresh then starts from the first page.
        return state.anchorPosition?.let { anchorPosition0 ->
            state.closestPageToPosition(anchorPosition0)?.let { anchorPage ->
                val pageIndex = state.pages.indexOf(anchorPage)
                state.pages.getOrNull(pageIndex + 1)?.nextKey ?: state.pages.getOrNull(pageIndex - 1)?.prevKey
            }
        }
    }

    override suspend fun load(params: LoadParams<PageSourceKey>): LoadResult<PageSourceKey, AccountPagedModel> {
        val page = params.key
        return try {

            // Builds the query as a pair of SQL text and arguments. The keyed flag tells the
            // repository whether a key bounds the rows, and the search flag is set only for
            // non-empty text.
            val statement = { keyed: Boolean, ascending: Boolean ->
                repository.accountsPagedSource(config, excludedList, userId, keyed, params.loadSize, ascending, !searchText.isNullOrEmpty(), filters, exhibitor, meeting, meetingAccountsFromHost, favoritesOnly)
            }

            // On the first load the key is null, so an unkeyed query is cached. At 154 that cache
            // is cleared, which makes the next append build a keyed query and keep it.
            if (sqlCodeCache == null || sqlArguments == null) {
                val sql = statement(page != null, orderAscending)
                sqlCodeCache = sql.first
                sqlArguments = sql.second
            }

            // A prepend reads the rows before the key, in the opposite order, and turns them back.
            val entities = withContext(Dispatchers.IO) {
                // Prepends never read or write the cache, so the cached forward query stays valid
                // for appends.
                if (params is LoadParams.Prepend) {
                    statement(true, !orderAscending)
                        .let { (sql, arguments) -> repository.accountsPaged(sql, arguments, page?.hashKey, searchText).asReversed() }
                } else {
                    repository.accountsPaged(sqlCodeCache!!, sqlArguments!!, page?.hashKey, searchText)
                }
            }

            // Clearing the cache after an unkeyed load keeps later keyed loads from reusing the
            // unkeyed SQL.
            if (page == null) {
                sqlCodeCache = null
                sqlArguments = null
            }

            // Each key holds the row's first name, last name, id and hash code, and later loads
            // pass its hashKey to the query.
            val nextKey = entities.lastOrNull()?.let { model ->
                PageSourceKey(
                    model.account.firstName,
                    model.account.lastName,
                    model.account.id,
                    model.hashCode
                )
            }

            var prevKey = entities.firstOrNull()?.let { model ->
                PageSourceKey(
                    model.account.firstName,
                    model.account.lastName,
                    model.account.id,
                    model.hashCode
                )
            }

            if (params.key == null) {
                prevKey = null // set prevKey null if we got the first page
            }

            // Paging stops when a page is empty or when its last row gives back the same key it
            // started from; otherwise that key would be requested again without end.
            LoadResult.Page(
                data = entities,
                prevKey = prevKey,
                nextKey = if (entities.isEmpty() || nextKey == page) null else nextKey
            )
        } catch (e: Exception) {
            // Every exception becomes an error result, including a failed cast or a null cache,
            // and the state adapter then shows its row without progress.
            Log.e(TAG, "load# entities", e)
            LoadResult.Error(e)
        }
    }

}
