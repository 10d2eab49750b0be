/*
 * Hosts a sliding pager whose view model is built from the fragment's arguments. The companion
 * builds those argument bundles: each puts one tab constant under the "initial page" key and may
 * add one or two target values under keys that start with the class's simple name. Once the view
 * exists, the fragment watches the view model for a session to open and starts
 * SessionProfileActivity for it.
 */
package com.teldelor.demo.session

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.teldelor.demo.deeplinks.DeepLinkHybrid
import com.teldelor.demo.fragments.sliding.SlidingFragment
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo

class SessionPagerFragment: SlidingFragment() {
    /**
     * Created lazily by the viewModels delegate; the factory gets the arguments bundle, so values
     * set by the builders below reach the view model.
     */
    override val slidingViewModel: SessionPagerViewModel by viewModels {
        SessionPagerViewModel.ViewModelFactory(arguments)
    }

    companion object {
        private val TAG = SessionPagerFragment::class.java.simpleName
        val TAG_SHOW_SPEAKER = "$TAG.show.speaker"
        val TAG_SHOW_MODERATOR = "$TAG.show.moderator"
        val TAG_SHOW_SESSION = "$TAG.show.session"
        val TAG_SHOW_SESSIONS_DAY = "$TAG.sessions.day"
        val TAG_HYBRID_DEEPLINK = "$TAG.sessions.uid"
        val TAG_OPEN_HYBRID = "$TAG.sessions.is.hybrid"
        val ARG_NOTIFICATION_ID = "$TAG.notification.id"

        /**
         * Every builder writes the literal "initial page" key, so changing that text means
         * changing it in each builder.
         */
        fun bundleForHybridSessionByUid(deepLink: DeepLinkHybrid): Bundle = bundleOf(
            "initial page" bundleTo TAB_SESSIONS,
            TAG_HYBRID_DEEPLINK bundleTo deepLink
        )

        fun bundleForNotificationSessionById(notificationId: Int, sessionId: Long): Bundle = bundleOf(
            "initial page" bundleTo TAB_SESSIONS,
            TAG_SHOW_SESSION bundleTo sessionId,
            ARG_NOTIFICATION_ID bundleTo notificationId
        )

        fun bundleForOndemandsTab(): Bundle = bundleOf("initial page" bundleTo TAB_ONDEMANDS)

        fun bundleForSessionsOnDay(day: String?): Bundle = bundleOf(
            "initial page" bundleTo TAB_SESSIONS,
            TAG_SHOW_SESSIONS_DAY bundleTo day
        )

        fun bundleForSessionsTab(): Bundle = bundleOf("initial page" bundleTo TAB_SESSIONS)

        fun bundleForShowModeratorProfile(name: String): Bundle = bundleOf(
            "initial page" bundleTo TAB_SPEAKERS,
            TAG_SHOW_MODERATOR bundleTo name
        )

        fun bundleForShowSpeakerProfile(name: String): Bundle = bundleOf(
            "initial page" bundleTo TAB_SPEAKERS,
            TAG_SHOW_SPEAKER bundleTo name
        )

        fun bundleForSpeakersTab(): Bundle = bundleOf("initial page" bundleTo TAB_SPEAKERS)

        /**
         * These ids are the values stored under "initial page": 100 for sessions, 200 for
         * on-demand and 300 for speakers.
         */
        const val TAB_SESSIONS = 100
        const val TAB_ONDEMANDS = 200
        const val TAB_SPEAKERS = 300
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed; a null info or a
        // null infoOrNull is ignored.
        slidingViewModel.sessionToShowProfile.observe(viewLifecycleOwner) { info ->
            info ?: return@observe
            val (deepLink, session) = info.infoOrNull ?: return@observe
            // No activity is launched while the fragment is detached and activity is null.
            activity?.run {
                SessionProfileActivity.sessionProfile(this, session, deepLink = deepLink)
            }
        }
    }
}
