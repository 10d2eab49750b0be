/*
 * Holds the sessions screen's three pages. When the screen is opened for one session, it loads
 * that session once and publishes it as a single event with the hybrid link it came with. The
 * factory reads the fragment arguments once and confirms a notification as read when a session id
 * came with one. It then builds the model.
 */
package com.teldelor.demo.session

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkHybrid
import com.teldelor.demo.fragments.sliding.SlidingItem
import com.teldelor.demo.fragments.sliding.SlidingViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.session.list.ModeratorListFragment
import com.teldelor.demo.session.list.OnDemandListFragment
import com.teldelor.demo.session.list.SessionsListFragment
import com.teldelor.demo.synchronization.SynchroManager
import com.teldelor.demo.tools.analytics.AnalyticPage
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.libraries.utils.extension.getIntOptional
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The sessions screen. Opened for one session (from a notification, or a hybrid link by its uid),
 * it hands that session on once to be shown.
 */
class SessionPagerViewModel(
    page: Int?,
    private val sessionId: Long?,
    private val hybridDeepLink: DeepLinkHybrid?,
) : SlidingViewModel(page) {

    /**
     * The hybrid link, or null, paired with the session to open.
     */
    private val _sessionToShowProfile = MutableLiveData<SingleEventInfo<Pair<DeepLinkHybrid?, SessionDbModel>>?>()
    val sessionToShowProfile: LiveData<SingleEventInfo<Pair<DeepLinkHybrid?, SessionDbModel>>?> = _sessionToShowProfile

    init {
        // Sessions, on-demand sessions and speakers, in that order.
        _slidingItems.value = listOf(
            SlidingItem(
                fragmentClass = SessionsListFragment::class.java,
                analyticPage = AnalyticPage.EventsList,
                position = SessionPagerFragment.TAB_SESSIONS,
                title = R.string.title_tab_sessions
            ),
            SlidingItem(
                fragmentClass = OnDemandListFragment::class.java,
                analyticPage = AnalyticPage.OnDemandSessionsList,
                position = SessionPagerFragment.TAB_ONDEMANDS,
                title = R.string.title_tab_ondemand
            ),
            SlidingItem(
                fragmentClass = ModeratorListFragment::class.java,
                analyticPage = AnalyticPage.SpeakersList,
                position = SessionPagerFragment.TAB_SPEAKERS,
                title = R.string.title_tab_speakers
            )
        )
        // Nothing is looked up when neither a session id nor a link was passed.
        if (sessionId != null || hybridDeepLink != null) {
            viewModelScope.launch {
                // The lookup runs on the IO dispatcher, by id first and then by the link's uid
                // when there is no id or the id finds nothing. With id 5 missing and a link
                // present, it falls back to the uid.
                val session = withContext(Dispatchers.IO) {
                    val repository = AppDelegate.instance.dbRepository
                    sessionId?.let { repository?.sessionById(it) }
                        ?: hybridDeepLink?.let { repository?.sessionByUId(it.uuid) }
                } ?: return@launch
                // The link is paired even when the session was found by id.
                _sessionToShowProfile.value = SingleEventInfo(hybridDeepLink to session)
            }
        }
    }

    class ViewModelFactory(private var arguments: Bundle?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val args = arguments
            // Arguments are dropped after the first read, so the confirmation below is sent at
            // most once per factory.
            arguments = null
            // A session opened from a notification confirms the notification as read.
            val sessionId = args?.getLongOptional(SessionPagerFragment.TAG_SHOW_SESSION)?.also {
                // Only a notification id that came with a session id is confirmed; the event id
                // and user id may be null here.
                args.getIntOptional(SessionPagerFragment.ARG_NOTIFICATION_ID)?.let { notification ->
                    SynchroManager.confirmNotificationReaded(notification, AppDelegate.instance.event?.id, AppDelegate.instance.userId)
                }
            }
            val model = SessionPagerViewModel(
                page = args?.getIntOptional("initial page"),
                sessionId = sessionId,
                hybridDeepLink = args?.getParcelable(SessionPagerFragment.TAG_HYBRID_DEEPLINK),
            )
            // The model is built, and its lookup started, before the class check; any other class
            // throws.
            if (modelClass.isAssignableFrom(SessionPagerViewModel::class.java)) return model as T
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
