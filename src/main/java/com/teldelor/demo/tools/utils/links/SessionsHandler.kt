/*
 * Turns a sessions link into navigation. A link whose second path segment parses as a number opens
 * that session's profile. Any other link picks a menu target and tab from the "page" and "day"
 * query parameters. Filters are then added, taken either from a hash lookup in the link-hash
 * repository or from the query itself. The menu is opened inside the filter callback, and the
 * caller's callback is told the outcome from there.
 */
package com.teldelor.demo.tools.utils.links

import android.app.Activity
import android.net.Uri
import android.util.Log
import androidx.core.os.bundleOf
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.session.SessionPagerFragment
import com.teldelor.demo.session.SessionProfileActivity
import com.teldelor.demo.session.list.SessionsListFragment
import com.teldelor.libraries.utils.extension.set
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SessionsHandler(private val uri: Uri) : LocalLinkFabric() {
    companion object {
        private val TAG = SessionsHandler::class.java.simpleName

        /**
         * Pieces that are not valid Longs are dropped without error, so "3|x|7" gives [3, 7] and
         * an empty string gives an empty list.
         */
        fun fromList(text: String): List<Long> {
            return text.split("|").mapNotNull { it.toLongOrNull() }
        }
    }

    /**
     * Results are delivered through the callback rather than returned, so the hash path can hand
     * delivery to the repository. The query path calls it exactly once, possibly with an empty
     * list.
     */
    private suspend fun getFilters(uri: Uri, callback: (List<QueryFilter>?) -> Unit) {
        val list = mutableListOf<QueryFilter>()
        val hash = uri.getQueryParameter("hash")
        Log.d(TAG, "getFilters# hash: $hash")
        // With a hash present, the query parameters are ignored and the repository answers the
        // callback; without a repository the filters are null.
        if (hash != null) {
            val repository = AppDelegate.instance.linkHashRepository
            if (repository != null) repository.getFiltersByHash(hash, callback) else callback(null)
            // Returning here stops the final callback(list) from also firing, so on this path only
            // the repository, or the null call, answers.
            return
        } else withContext(Dispatchers.Default) {
            // Collects filters from the query into list; yields the names of the parsed query parameters
            uri.encodedQuery?.let { query ->
                query.split("&").map { part ->
                    val split = part.split("=")
                    // "a=b=c" becomes ("a", "b"), while a part without "=" has a null value and is
                    // skipped below.
                    Pair(split.firstOrNull(), split.getOrNull(1))
                }
                    .mapNotNull {
                        val name = it.first
                        val parameter = it.second
                        name?.let {
                            parameter?.let {
                                Log.d(TAG, "name: $name, parameter: $parameter")
                                // For example, selectedCat=4|9 adds SessionCategory(4) and
                                // SessionCategory(9). Unknown names add nothing, and a repeated
                                // parameter appends its filters again.
                                when (name) {
                                    "selectedCat" -> fromList(parameter).map { id ->
                                        QueryFilter.SessionCategory(id)
                                    }
                                    "etype" -> fromList(parameter).map { id ->
                                        QueryFilter.SessionEType(id)
                                    }
                                    "ecategory" -> fromList(parameter).map { id ->
                                        QueryFilter.SessionTag(id)
                                    }
                                    else -> null
                                }?.let { filters ->
                                    list += filters
                                }
                            }
                            name
                        }
                    }
            }
        }
        // This runs after withContext has returned, so the list is complete and the callback runs
        // on the caller's dispatcher, which is Main when called from action.
        callback(list)
    }

    override fun action(activity: Activity?, callback: (Boolean, Boolean) -> Unit) {
        Log.d(TAG, "SessionsHandler#uri: $uri")
        // A missing or non-numeric segment selects the menu branch below.
        val id = uri.pathSegments.getOrNull(1)?.toLongOrNull()
        if (id == null) {
            var target: ApplicationMenuItemBase? = AppDelegate.instance.config?.appMenuSessions
            var targetType: ApplicationMenuType? = ApplicationMenuType.SessionsPager

            // Because of this entry, the later emptiness check always finds the bundle non-empty
            // in this branch.
            val bundle = bundleOf(
                "SessionsHandler# timestamp" to System.currentTimeMillis(),
            )

            val page = uri.getQueryParameter("page")
            Log.d(TAG, "SessionsHandler# page: $page")
            when (page) {
                "speakers" -> {
                    bundle.putAll(SessionPagerFragment.bundleForSpeakersTab())
                }
                "ondemand" -> {
                    bundle.putAll(SessionPagerFragment.bundleForOndemandsTab())
                }
                else -> {
                    val day = uri.getQueryParameter("day")
                    Log.d(TAG, "SessionsHandler# day: $day")
                    // With this setting on, the day goes to the sessions list instead of the
                    // pager, the menu item target is cleared and the type becomes SessionsList.
                    if (AppDelegate.instance.commonSettings.enableHandleLinkHiddenMenu) {
                        bundle.putAll(SessionsListFragment.bundleForSessionsOnDay(day))
                        target = null
                        targetType = ApplicationMenuType.SessionsList
                    } else {
                        bundle.putAll(SessionPagerFragment.bundleForSessionsOnDay(day))
                    }
                }
            }

            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                getFilters(uri = uri) { filters ->
                    Log.d(TAG, "SessionsHandler#query filters: $filters")
                    filters?.let {
                        bundle.putAll(bundleOf("query" to ArrayList(it)))
                    }
                    Log.d(TAG, "SessionsHandler#query bundle: $bundle")
                    val result = bundle.isEmpty.not()
                    if (result) {
                        MainActivity.openMenu(activity, target, targetType, bundle)
                    }
                    callback(result, true)
                }
            }
        } else {
            // The profile is opened only when an activity is given, but success is reported either
            // way.
            activity?.let { SessionProfileActivity.showSessionProfile(it, id) }
            callback(true, true)
        }
    }
}
