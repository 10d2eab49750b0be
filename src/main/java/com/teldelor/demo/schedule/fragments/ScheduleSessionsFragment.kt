/*
 * Opens a session's profile screen when the view model emits an invite session, then clears the
 * app's pending deep link if it is a DeepLinkInvite. The observer is registered after the base
 * class sets up the view and is bound to the view's lifecycle.
 */
package com.teldelor.demo.schedule.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkInvite
import com.teldelor.demo.schedule.ScheduleListFragment
import com.teldelor.demo.schedule.data.ScheduleSessionsViewModel
import com.teldelor.demo.session.SessionProfileActivity

class ScheduleSessionsFragment : ScheduleListFragment() {
    override val viewModel: ScheduleSessionsViewModel by viewModels {
        ScheduleSessionsViewModel.ViewModelFactory(this)
    }

    override val timingAnalyticName: String = "schedule_sessions"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.inviteSession.observe(viewLifecycleOwner) {
            // A null emission, or one without info, does nothing. The profile is opened only while
            // an activity is attached.
            it?.infoOrNull?.let { session ->
                activity?.let { a ->
                    SessionProfileActivity.sessionProfile(a, session)
                }

                (AppDelegate.getInstance().deepLink as? DeepLinkInvite)?.let {
                    // Only an invite deep link is cleared. A deep link of any other kind stays in
                    // place.
                    AppDelegate.getInstance().deepLink = null
                }
            }
        }
    }
}
