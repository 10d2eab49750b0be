package com.teldelor.demo.meeting

import android.content.Intent
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.meeting.wizard.MeetingWizardActivity
import com.teldelor.demo.meeting.wizard.MeetingWizardViewModel
import com.teldelor.demo.meeting.wizard.container.AvailableTimeHelper
import com.teldelor.demo.meeting.wizard.container.MeetingActionContainer
import com.teldelor.demo.tools.db.entity.helpers.AvailableTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class MeetingRequestTest {
    /** The wizard for a meeting with Omar (102), a place and a duration chosen, on the first day offered. */
    private fun wizard(): MeetingWizardViewModel {
        val guest = runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRepository!!.account(102) }!!
        val intent = Intent().putExtra(MeetingWizardActivity.ARG_REQUEST_ACCOUNT, guest)
        val model = Robolectric.buildActivity(MeetingWizardActivity::class.java, intent).setup().get().viewModel
        idleUntil { !model.locationSpinnerData.value.isNullOrEmpty() && !model.durationSpinnerData.value.isNullOrEmpty() }
        model.setSelectedDurationIndex(0)
        model.selectLocation(0)
        idleUntil { !model.daysList.value.isNullOrEmpty() }
        model.updateMeetingDay(model.daysList.value!!.first().day)
        idleUntil { model.timeList.value.orEmpty().any { it.enabledSlots.contains(true) } }
        return model
    }

    private fun MeetingWizardViewModel.offered(): List<ZonedDateTime> = timeList.value.orEmpty().flatMap { hour ->
        hour.times.filterIndexed { i, _ -> hour.enabledSlots[i] }
    }

    @Test
    fun requestWithoutTimeRefusedAndTakenSlotNotOfferedAgain() {
        signIn()
        val model = wizard()
        val slot = model.offered().first()

        // No time chosen: the schedule page stays invalid and nothing is requested.
        idleUntil { !model.inProgressDates.value }
        assertFalse(model.nextActionButtonEnable.value)
        model.onNextAction(R.id.meetingWizardSchedule)
        assertFalse(model.actionState.value is MeetingActionContainer.FinishCreated)

        model.updateTime(slot.withZoneSameInstant(AppDelegate.instance.eventZoneId).toLocalTime())
        idleUntil { model.nextActionButtonEnable.value }
        model.onNextAction(R.id.meetingWizardSchedule)
        idleUntil { model.actionState.value is MeetingActionContainer.FinishCreated }

        val again = wizard()
        assertTrue(slot.toInstant() !in again.offered().map { it.toInstant() })
        assertTrue(again.offered().isNotEmpty())
    }

    @Test
    fun timeRangeEndingNextDayOffersEveryHourFromItsStart() {
        // Available from 14:00 to 02:00 the next day: the first day offers 14:00 through 23:00.
        val day = LocalDate.of(2026, 3, 2)
        val from = day.atTime(14, 0).toEpochSecond(ZoneOffset.UTC)
        val hours = AvailableTimeHelper(listOf(AvailableTime(from, from + 12 * 3600)))
            .getTimeRangesFor(day, ZoneOffset.UTC, 30, 30).map { it.timeHour.hour }
        assertEquals((14..23).toList(), hours)
    }
}
