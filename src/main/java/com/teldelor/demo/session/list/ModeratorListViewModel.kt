/*
 * Feeds FilterableViewModel with moderators from the repository: the whole event's when session is
 * null, otherwise one session's. It also supplies the base-field search and a title sort in both
 * directions. The factory takes the session id from the fragment's arguments.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.FilterableViewModel
import com.teldelor.demo.filterable.ListViewModelFactory
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The moderators of the event, or of one session when embedded in its profile.
 */
class ModeratorListViewModel(
    private val session: Long?,
) : FilterableViewModel<Account>(ModeratorListFragment::class.java.simpleName) {

    override val isEmbeddedView: Boolean = session != null

    override fun getAnalyticObjectType(): AnalyticObjectType = AnalyticObjectType.Moderator

    override suspend fun getItemsListFlow(config: Config?, scannedList: List<Long>): Flow<List<Account>> =
        repository?.moderators(session) ?: flow { emit(emptyList()) }

    override fun searchText(model: FilterItemWrapper<Account>, text: String): Boolean =
        model.item.searchBaseFields(text)

    override fun sortingSelectorAscending(): Comparator<FilterItemWrapper<Account>> =
        compareBy(String.CASE_INSENSITIVE_ORDER) { it.item.title }

    override fun sortingSelectorDescending(): Comparator<FilterItemWrapper<Account>> =
        compareByDescending(String.CASE_INSENSITIVE_ORDER) { it.item.title }

    class ViewModelFactory(fragment: ModeratorListFragment) :
        ListViewModelFactory<Account, ModeratorListViewModel>(fragment) {
        override fun listViewModel(fragment: FilterableListFragment<Account>) =
            ModeratorListViewModel(fragment.arguments?.getLongOptional(ModeratorListFragment.TAG_ARGUMENT_SESSION))
    }
}
