/*
 * Builds and runs the SQL for one page of the participants list. accountsPagedSource turns the
 * user, the filter groups, the exhibitor, the meeting and the favorites flag into WHERE
 * conditions, with their arguments in placeholder order, and puts the key and search conditions
 * last. accountsPaged then adds the last key and the search pattern to those arguments, runs the
 * statement and fills each row's exhibitor and categories with more queries. keyed and search
 * given to the first call must match the hashKey and searchText given to the second, or
 * placeholders and arguments fall out of step.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel
import kotlinx.coroutines.flow.Flow

/**
 * The participants list read page by page: a page starts after the sort key (hashCode) of the last
 * row of the page before.
 */
interface PagedRepository {
    /**
     * The statement of a page and its arguments. keyed pages take the sort key to start after,
     * search pages the text searched, as accountsPaged binds them after the arguments. An exhibitor,
     * a meeting (its hosts, or else its guests) or favoritesOnly keep the people of that alone.
     */
    fun accountsPagedSource(
        config: Config?,
        excluded: List<Long>,
        userId: Long?,
        keyed: Boolean,
        loadSize: Int,
        orderAscending: Boolean,
        search: Boolean,
        filters: Map<Int, Set<FilterModel>>?,
        exhibitor: Long?,
        meeting: Long?,
        meetingAccountsFromHost: Boolean?,
        favoritesOnly: Boolean?,
    ): Pair<String, List<Any>>

    fun accountsPaged(sql: String, arguments: List<Any>, hashKey: String?, searchText: String?): List<AccountPagedModel>

    /**
     * The ids of the user's contacts, again whenever they change.
     */
    fun favoriteDelegates(): Flow<List<Long>>
}

class PagedRepositoryRoom(private val db: AppDatabase) : PagedRepository {

    override fun accountsPagedSource(
        config: Config?,
        excluded: List<Long>,
        userId: Long?,
        keyed: Boolean,
        loadSize: Int,
        orderAscending: Boolean,
        search: Boolean,
        filters: Map<Int, Set<FilterModel>>?,
        exhibitor: Long?,
        meeting: Long?,
        meetingAccountsFromHost: Boolean?,
        favoritesOnly: Boolean?,
    ): Pair<String, List<Any>> {
        // conditions and arguments grow in step, so each "?" meets its value in the same order.
        val conditions = mutableListOf<String>()
        val arguments = mutableListOf<Any>()
        // Leaves the user out of the list.
        userId?.let {
            conditions += "visitor.id != ?"
            arguments += it
        }
        // Filters in one group are joined by OR and the groups by AND. For example, two countries
        // and one category give "(country OR country) AND (category)".
        filters.orEmpty().values.forEach { group ->
            val parts = group.mapNotNull { filter ->
                val id = filter.id ?: return@mapNotNull null
                // A filter with no id, or of a type not listed here, adds no condition and no
                // argument, because also only runs when a condition was made.
                when (filter.groupType) {
                    FilterModel.FilterType.Category -> "visitor.category_id = ?"
                    FilterModel.FilterType.Country -> "visitor.country_id = ?"
                    FilterModel.FilterType.ActivityCategory ->
                        "visitor.id IN (SELECT account FROM relation_visitor_category_own WHERE category = ?)"
                    FilterModel.FilterType.InterestCategory ->
                        "visitor.id IN (SELECT account FROM relation_visitor_category_interest WHERE category = ?)"
                    else -> null
                }?.also { arguments += id }
            }
            // A group whose filters were all skipped adds nothing, rather than an empty "()".
            if (parts.isNotEmpty()) conditions += parts.joinToString(" OR ", "(", ")")
        }
        exhibitor?.let {
            conditions += "visitor.exhibitor_id = ?"
            arguments += it
        }
        meeting?.let {
            // When meetingAccountsFromHost is null or false, the guests are read.
            conditions += "visitor.id IN (SELECT account FROM ${if (meetingAccountsFromHost == true) "user_meeting_host_relation" else "user_meeting_guest_relation"} WHERE meeting = ?)"
            arguments += it
        }
        // user_connection is LEFT JOINed, so its id is only non-null for the user's contacts.
        if (favoritesOnly == true) conditions += "user_connection.id IS NOT NULL"
        // Keyset paging starts after the previous page's last key, in the same direction as the
        // ORDER BY.
        if (keyed) conditions += if (orderAscending) "hash_code > ?" else "hash_code < ?"
        if (search) conditions += "(visitor.first_name LIKE ? OR visitor.last_name LIKE ? OR visitor.company LIKE ?)"
        // loadSize is written into the text as a number, not bound. With no conditions the WHERE
        // clause is left out.
        val sql = "SELECT visitor.*, $HASH AS hash_code, user_connection.id AS favorite_id, user_account_progress.id AS progress_id " +
            "FROM visitor LEFT JOIN user_connection ON user_connection.id = visitor.id " +
            "LEFT JOIN user_account_progress ON user_account_progress.id = visitor.id" +
            conditions.joinToString(" AND ", " WHERE ").takeIf { conditions.isNotEmpty() }.orEmpty() +
            " ORDER BY hash_code ${if (orderAscending) "ASC" else "DESC"} LIMIT $loadSize"
        return sql to arguments
    }

    override fun accountsPaged(sql: String, arguments: List<Any>, hashKey: String?, searchText: String?): List<AccountPagedModel> {
        // An empty or null text adds no pattern. "ann" becomes "%ann%", once for each of the three
        // LIKEs.
        val pattern = searchText?.takeIf { it.isNotEmpty() }?.let { "%$it%" }
        // The key and the patterns follow the other arguments, matching where their conditions
        // were placed.
        val all = arguments + listOfNotNull(hashKey) + listOfNotNull(pattern, pattern, pattern)
        // Each row costs up to three more queries: its exhibitor and both category lists.
        return db.accountDao().accountsPaged(sql, all).map { model ->
            model.copy(
                exhibitorEntity = model.account.exhibitorId?.let { db.exhibitorDao().exhibitorById(it) },
                categoriesOwn = db.accountDao().categoriesOwn(model.account.id).map { CategoryEntity(it.id, it.title, it.parent) },
                categoriesInterest = db.accountDao().categoriesInterest(model.account.id).map { CategoryEntity(it.id, it.title, it.parent) },
            )
        }
    }

    override fun favoriteDelegates(): Flow<List<Long>> = db.accountDao().connectionIdsFlow()

    /**
     * HASH sorts by name and then by id. For example, last name "Ng", first name "Ana" and id 42
     * give "ng ana 000000000042". The zero padding makes ids of up to 12 digits compare as text in
     * number order.
     */
    companion object {
        /**
         * The sort key: last name, first name and the id, so that equal names keep one order.
         */
        private const val HASH = "(LOWER(COALESCE(visitor.last_name, '')) || ' ' || LOWER(COALESCE(visitor.first_name, '')) || ' ' || printf('%012d', visitor.id))"
    }
}
