package com.teldelor.demo.schedule

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.fragments.sliding.SlidingFragment
import com.teldelor.demo.meeting.profile.MeetingProfileActivity
import com.teldelor.demo.meeting.ratings.edit.MeetingRatingActivity.Companion.editMeetingRating
import com.teldelor.demo.schedule.calendar.SyncToCalendarActivity
import com.teldelor.demo.schedule.calendar.dialog.SyncToCalendarBottomSheetDialog
import com.teldelor.demo.schedule.calendar.dialog.SyncToCalendarClickListener
import com.teldelor.demo.schedule.data.ScheduleSlidingViewModel
import com.teldelor.demo.session.showSessionProfile
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.libraries.utils.extension.weak
import java.time.ZonedDateTime
import kotlinx.coroutines.launch

/**
 * My schedule: the sessions page and the meetings page. Opened for a meeting, a meeting rating or
 * a session, it shows that once. When the event offers Google or Outlook calendar sync, the
 * screen's action opens the sync sheet.
 */
class SchedulePagerFragment : SlidingFragment(), OnSessionItemDetailInterface, SyncToCalendarClickListener {

    override val slidingViewModel: ScheduleSlidingViewModel by viewModels {
        ScheduleSlidingViewModel.ViewModelFactory(arguments)
    }

    companion object {
        private val TAG = SchedulePagerFragment::class.java.simpleName
        val ARG_INVITE_SESSION = "$TAG.invite.session"
        val ARG_MEETING = "$TAG.meeting"
        val ARG_MEETING_RATING = "$TAG.meeting.rating"
        val ARG_SESSION = "$TAG.session"
        val ARG_NOTIFICATION_ID = "$TAG.notification.id"
        val ARG_DAY = "$TAG.day"

        const val PAGE_SESSIONS = 0
        const val PAGE_MEETINGS = 1

        fun bundleForShowMeeting(meetingId: Long): Bundle = Bundle().apply {
            putInt("initial page", PAGE_MEETINGS)
            putLong(ARG_MEETING, meetingId)
        }

        /** showMeetings opens the meetings page, else the sessions page, on the day of date. */
        fun bundleForShowMeetingsForDate(date: ZonedDateTime, showMeetings: Boolean): Bundle = Bundle().apply {
            putInt("initial page", if (showMeetings) PAGE_MEETINGS else PAGE_SESSIONS)
            putSerializable(ARG_DAY, date)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each target is cleared before it is opened, so it opens once.
        slidingViewModel.meetingRatingToShow?.let { id ->
            slidingViewModel.meetingRatingToShow = null
            activity?.editMeetingRating(id)
        }
        slidingViewModel.sessionToShow?.let { id ->
            slidingViewModel.sessionToShow = null
            val weakActivity = weak(activity)
            lifecycleScope.launch { showSessionProfile(id, weakActivity) }
        }
        val event = AppDelegate.instance.event
        if (event?.isEnableGoogleCalendarSync == true || event?.isEnableOutlookCalendarSync == true) {
            requireActivity().addMenuProvider(syncMenu, viewLifecycleOwner)
        }
    }

    private val syncMenu = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menu.add(R.string.sync_to_calendar).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM).setOnMenuItemClickListener {
                SyncToCalendarBottomSheetDialog(this@SchedulePagerFragment).show(childFragmentManager, SyncToCalendarBottomSheetDialog.TAG)
                true
            }
        }

        override fun onMenuItemSelected(menuItem: MenuItem) = false
    }

    override fun onSyncToCalendarClick() {
        startActivity(Intent(context ?: return, SyncToCalendarActivity::class.java))
    }

    /** Nothing in the app says what this export would be: the sheet keeps its row hidden. */
    override fun onExportDataClick() {}

    override fun showModelDetail(model: MeetingDbModel) {
        val context = context ?: return
        startActivity(Intent(context, MeetingProfileActivity::class.java).putExtra(MeetingProfileActivity.MEETING, model))
    }
}
