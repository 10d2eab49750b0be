package com.teldelor.demo.schedule.calendar

import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.R
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.main.withText
import com.teldelor.demo.models.calendar.CalendarModel
import com.teldelor.demo.schedule.calendar.fragments.SelectCalendarFragment
import com.teldelor.demo.schedule.calendar.fragments.SyncCalendarResultFragmentArgs
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalendarExportTest {
    @Test
    fun exportWithNoAccountChosenRefused() {
        signIn()
        val activity = Robolectric.buildActivity(SyncToCalendarActivity::class.java).setup().get()
        val nav = activity.calendarNavController
        assertNotNull(withText(activity.window.decorView, "Select account"))
        nav.navigate(R.id.action_selectAccountFragment_to_selectCalendarFragment)
        val host = activity.supportFragmentManager.findFragmentById(R.id.cal_nav_fragment)!!
        idleUntil { host.childFragmentManager.fragments.singleOrNull()?.let { it is SelectCalendarFragment && it.isResumed } == true }
        // A calendar picked while no Google or Outlook account has given its token: no export, the failed result shows.
        ViewModelProvider(activity)[SyncToCalendarViewModel::class.java]
            .exportEventsToCalendar(CalendarModel("primary", "Work", CalendarType.GOOGLE, 0L))
        idleUntil { nav.currentDestination?.id == R.id.syncCalendarResultFragment }
        idleUntil { withText(activity.window.decorView, "Synchronization failed") != null }
        assertFalse(SyncCalendarResultFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).isSuccess)
    }
}
