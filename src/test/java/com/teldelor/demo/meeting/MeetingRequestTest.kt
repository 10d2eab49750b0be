/*
 * Tests of the meeting-request wizard, plus a unit check of AvailableTimeHelper. The wizard helper
 * opens the wizard for account 102 and waits for each list it loads asynchronously in turn:
 * locations and durations, then days, then times. It picks the first entry of each, so a test
 * always starts on a day with at least one free slot, and the opened screen is kept in a shared
 * field. offered turns the hour rows into the list of selectable slot times that the tests
 * compare.
 */
package com.teldelor.demo.meeting

import android.content.Intent
import android.widget.Spinner
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.main.withText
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class MeetingRequestTest {
    /** The last wizard screen opened. */
    private lateinit var screen: ActivityController<MeetingWizardActivity>

    /** The wizard for a meeting with Omar (102), a place and a duration chosen, on the first day offered. */
    private fun wizard(): MeetingWizardViewModel {
        // Account 102 must already be in the local repository after sign-in; the !! fails the test
        // otherwise.
        val guest = runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRepository!!.account(102) }!!
        val intent = Intent().putExtra(MeetingWizardActivity.ARG_REQUEST_ACCOUNT, guest)
        screen = Robolectric.buildActivity(MeetingWizardActivity::class.java, intent).setup()
        val model = screen.get().viewModel
        // Selecting before both spinner lists are filled would index empty data.
        idleUntil { !model.locationSpinnerData.value.isNullOrEmpty() && !model.durationSpinnerData.value.isNullOrEmpty() }
        model.setSelectedDurationIndex(0)
        model.selectLocation(0)
        idleUntil { !model.daysList.value.isNullOrEmpty() }
        // Choosing a day starts the time load. The wait below requires at least one enabled slot,
        // so offered().first() cannot throw on an empty list.
        model.updateMeetingDay(model.daysList.value!!.first().day)
        idleUntil { model.timeList.value.orEmpty().any { it.enabledSlots.contains(true) } }
        return model
    }

    /**
     * times and enabledSlots are parallel per hour. For example, an hour with times 10:00 and
     * 10:30 and enabledSlots [false, true] contributes only 10:30.
     */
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

        // updateTime takes a local time in the event's zone, so the slot is converted to
        // eventZoneId first.
        model.updateTime(slot.withZoneSameInstant(AppDelegate.instance.eventZoneId).toLocalTime())
        idleUntil { model.nextActionButtonEnable.value }
        model.onNextAction(R.id.meetingWizardSchedule)
        idleUntil { model.actionState.value is MeetingActionContainer.FinishCreated }

        val again = wizard()
        // Instants are compared so zone differences don't matter. The non-empty check shows the
        // slot is missing because it was taken, not because nothing is offered.
        assertTrue(slot.toInstant() !in again.offered().map { it.toInstant() })
        assertTrue(again.offered().isNotEmpty())
    }

    @Test
    fun tappedContentChipIsChosen() {
        signIn()
        // Omar's exhibitor (501) offers the programme (content 31) for online meetings.
        runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRoom.openHelper.writableDatabase.execSQL("INSERT INTO relation_exhibitor_media (exhibitor, content) VALUES (501, 31)") }
        val model = wizard()
        idleUntil { model.otherContentsList.value.orEmpty().isNotEmpty() }
        // Clicking the chip's text must leave mediaId 31, and only that, in the selected sources.
        withText(screen.get().window.decorView, "programme.pdf")!!.performClick()
        idleUntil { model.otherContentsList.value.orEmpty().any { it.selected } }
        assertEquals(listOf(31L), model.selectedContentSource.mapNotNull { it.mediaId })
    }

    @Test
    fun pickedDurationKeptWhenThePageIsShownAgain() {
        signIn()
        val model = wizard()
        val durations = model.durationSpinnerData.value!!
        // Selecting through the Spinner widget exercises the same listener path a user's pick
        // would.
        screen.get().findViewById<Spinner>(R.id.duration_spinner)!!.setSelection(durations.lastIndex)
        idleUntil { model.duration == durations.last().value }
        // Turning the device builds the page again from the same view model.
        val again = screen.recreate().get()
        shadowOf(again.mainLooper).idleFor(Duration.ofSeconds(1))
        assertEquals(durations.lastIndex, again.findViewById<Spinner>(R.id.duration_spinner)!!.selectedItemPosition)
        assertEquals(durations.last().value, model.duration)
    }

    @Test
    fun timeRangeEndingNextDayOffersEveryHourFromItsStart() {
        // Available from 14:00 to 02:00 the next day: the first day offers 14:00 through 23:00.
        val day = LocalDate.of(2026, 3, 2)
        // from is 14:00 UTC on the given day in epoch seconds, and adding 12 * 3600 ends the range
        // at 02:00 the next day. Only hours 14 through 23 fall on the requested day.
        val from = day.atTime(14, 0).toEpochSecond(ZoneOffset.UTC)
        val hours = AvailableTimeHelper(listOf(AvailableTime(from, from + 12 * 3600)))
            .getTimeRangesFor(day, ZoneOffset.UTC, 30, 30).map { it.timeHour.hour }
        assertEquals((14..23).toList(), hours)
    }
}
