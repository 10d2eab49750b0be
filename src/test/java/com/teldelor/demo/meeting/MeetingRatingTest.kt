/*
 * Drives the meeting-rating flow end to end against the stub server. A meeting is created over
 * HTTP and pulled into the local database by a background synchronization. The rating reminder
 * worker is then run directly, and the rating screen is built from the intent of the notification
 * it posts. The test checks three steps in turn: an empty required field blocks sending, a server
 * failure shows a retry dialog and stores nothing, and retrying stores the rating and closes the
 * screen. Each step reads state the previous one left in the app singletons and Room, so the order
 * matters.
 */
package com.teldelor.demo.meeting

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.dialogs.InfoDialogFragment
import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.meeting.ratings.edit.MeetingRatingActivity
import com.teldelor.demo.meeting.ratings.edit.MeetingRatingViewModel
import com.teldelor.demo.notification.schedule.MeetingRatingNotificationWorker
import com.teldelor.demo.synchronization.SynchroManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class MeetingRatingTest {
    /** A finger's tap: a disabled button takes it without a click. */
    private fun View.tap() {
        // Both events carry the same uptime, so the down/up pair forms one instant touch at (1,
        // 1). Real touch events go through the view's enabled check, whereas performClick would
        // call the listener even on a disabled button.
        val t = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun ratingWithRequiredFieldEmptyRefusedThenSent() {
        signIn()
        // Omar (102) met Anna (101) an hour ago; the meeting reaches her with the synchronization.
        val c = URL("${StubServer.url}/api/meeting/create").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // The start is the current epoch second minus 3600, so with a 30-minute duration the
        // meeting ended half an hour before the test runs.
        c.outputStream.write("id=102&token=tok-102&event_id=1&guests=101&subject=Catalogue&start=${System.currentTimeMillis() / 1000 - 3600}&duration=30".toByteArray())
        // The reply body is scanned for the first "id":<digits>, and that becomes the meeting id
        // passed to the worker and used for the rating lookup. The !! fails the test if no id came
        // back.
        val id = Regex("\"id\":(\\d+)").find(c.inputStream.reader().readText())!!.groupValues[1].toLong()
        // idleUntil pumps the main looper until this job completes, so the meeting is stored
        // locally before the worker reads it.
        val done = CoroutineScope(Dispatchers.Main).launch { SynchroManager.getInstance().startBGSynchro(EPApplication.epApp) }
        idleUntil { done.isCompleted }

        // The rating reminder, as WorkManager runs it, opens the rating screen.
        val executor = Executors.newSingleThreadExecutor()
        // The parameters are built by hand so the worker runs without WorkManager scheduling it.
        // The input pairs the meeting id with account 101, and both updaters return fresh unset
        // futures.
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf("meeting.id" to id, "account.id" to 101L), emptyList(), WorkerParameters.RuntimeExtras(),
            0, 0, executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() },
        )
        runBlocking { MeetingRatingNotificationWorker(EPApplication.epApp, params).doWork() }
        val notifications = shadowOf(EPApplication.epApp.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Exactly one posted notification must target MeetingRatingActivity; single fails on none
        // or several.
        val intent = notifications.allNotifications.map { shadowOf(it.contentIntent).savedIntent }
            .single { it.component?.className == MeetingRatingActivity::class.java.name }
        val activity = Robolectric.buildActivity(MeetingRatingActivity::class.java, intent).setup().get()
        val fields = activity.requireViewById<RecyclerView>(R.id.custom_fields_container)
        val send = activity.requireViewById<View>(R.id.next_button)
        // Kept as a lambda so every call queries Room afresh, off the main thread on the IO
        // dispatcher.
        val ratings = { runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRoom.userMeetingRatingDAO().getByMeeting(id) } }

        // The form from the event's front has "Next step" required: left empty, it is marked and nothing is sent.
        val error = { fields.findViewById<TextView>(R.id.error_message)?.text?.toString() }
        // Waits until the form has rendered both the required-field error and the disabled send
        // button before tapping.
        idleUntil { !send.isEnabled && error() == activity.getString(R.string.required_field) }
        send.tap()
        shadowOf(Looper.getMainLooper()).idle()
        // A false progress value after the tap shows no send was started.
        assertFalse(ViewModelProvider(activity)[MeetingRatingViewModel::class.java].progress.value)
        assertTrue(ratings().isEmpty())

        fields.requireViewById<EditText>(R.id.text_edit).setText("Send an offer")
        idleUntil { send.isEnabled }
        // The front out of reach once: an error offers to send again, and nothing is kept.
        val c2 = URL("${StubServer.url}/api/stub/unreachable").openConnection() as HttpURLConnection
        c2.requestMethod = "POST"
        c2.doOutput = true
        c2.outputStream.write("path=v2/meetings/rating&times=1".toByteArray())
        c2.inputStream.readBytes()
        send.tap()
        // Returns null until an InfoDialogFragment is attached and has a view.
        val dialog = { activity.supportFragmentManager.fragments.filterIsInstance<InfoDialogFragment>().firstOrNull()?.view }
        idleUntil { dialog() != null }
        assertTrue(ratings().isEmpty())

        // Retry sends it: the rating is kept, and the screen says so and closes.
        dialog()!!.requireViewById<View>(R.id.confirmButton).performClick()
        // The rating must be stored before the screen finishes.
        idleUntil { ratings().isNotEmpty() }
        idleUntil { activity.isFinishing }
    }
}
