/*
 * Builds a meeting's screen in code: title, time range, a progress bar and five action buttons,
 * stacked vertically. Each button's visibility follows its own StateFlow from
 * MeetingProfileViewModel. The title and time follow favoriteObject; changeTimeZone re-renders the
 * time in another zone. Errors are shown as toasts. A MeetingCancelled action closes the screen.
 * Rescheduling opens the wizard for a result.
 */
package com.teldelor.demo.meeting.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.meeting.wizard.MeetingWizardActivity.Companion.startMeetingWizardForResult
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.profileViewModels
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A meeting's profile: its subject and time (in the device's time zone), and the actions its state
 * allows: confirm, reschedule (through the wizard), cancel, join the online room.
 */
class MeetingProfileActivity : BaseProfileActivity<MeetingDbModel>(), MeetingActivityInteraction {

    /**
     * Name under which this screen's timing is reported.
     */
    override val timingAnalyticName: String get() = "profile_meeting"

    override val viewModel: MeetingProfileViewModel by profileViewModels {
        MeetingProfileViewModel.ViewModelFactory(this)
    }

    private lateinit var title: TextView
    private lateinit var time: TextView
    private lateinit var progress: ProgressBar
    /**
     * Medium date with short time, in the device's locale.
     */
    private val formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)

    /**
     * Each call starts a collector on the activity's lifecycle scope, so it must be called only
     * once per button, during onCreate.
     */
    private fun button(text: Int, onClick: (View) -> Unit, visible: StateFlow<Boolean>): Button =
        Button(this).also { button ->
            button.setText(text)
            button.setOnClickListener(onClick)
            // The visibility flow is collected only while the activity is started and resumes on
            // each restart.
            lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { visible.collect { button.isVisible = it } } }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = TextView(this)
        time = TextView(this)
        progress = ProgressBar(this)
        // The order of addView calls is the order on screen.
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(time)
            addView(progress)
            addView(button(R.string.confirm, ::onConfirmMeeting, viewModel.showConfirmButton))
            addView(button(R.string.reschedule, ::onRescheduleMeeting, viewModel.showRescheduleButton))
            addView(button(R.string.cancel, ::onCancelMeeting, viewModel.showCancelButton))
            addView(button(R.string.join_room, ::onOpenRoom, viewModel.showJoinRoom))
            addView(button(R.string.join_demo_room, ::onOpenDemoRoom, viewModel.showJoinRoomDemo))
        })
        // Both flows are collected in child coroutines, because a single collect never returns and
        // would block the other.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.inProgress.collect { progress.isVisible = it } }
                launch {
                    viewModel.favoriteObject.collect { meeting ->
                        title.text = meeting.title
                        // For example, a meeting from 10:00 to 11:00 reads as the two formatted
                        // times joined by " - ".
                        time.text = "${formatter.format(meeting.start)} - ${formatter.format(meeting.end)}"
                    }
                }
            }
        }
        // Converts the same instants into the chosen zone, so a meeting keeps its moment but shows
        // local clock times.
        viewModel.changeTimeZone.observe(this) { zone ->
            val meeting = viewModel.favoriteObject.value
            time.text = "${formatter.format(meeting.start.withZoneSameInstant(zone))} - ${formatter.format(meeting.end.withZoneSameInstant(zone))}"
        }
        viewModel.getErrorAction().observe(this) { error ->
            error ?: return@observe
            Toast.makeText(this, error.message, Toast.LENGTH_LONG).show()
            viewModel.setErrorAction()
        }
        viewModel.action.observe(this) { event ->
            if (event.infoOrNull == MeetingProfileViewModel.Action.MeetingCancelled) finish()
        }
    }

    override fun onConfirmMeeting(view: View) = viewModel.confirmMeeting()

    /**
     * Opens the wizard with the current meeting under request code 17.
     */
    override fun onRescheduleMeeting(view: View) = startMeetingWizardForResult(viewModel.favoriteObject.value, REQUEST_RESCHEDULE)

    override fun onCancelMeeting(view: View) = viewModel.cancelMeetingRequest(null)

    override fun onCheckin(view: View) {}

    override fun onOpenRoom(view: View) {
        // A meeting without a location opens nothing; otherwise the location is opened as a URI
        // with ACTION_VIEW.
        viewModel.favoriteObject.value.meeting.location?.let { startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(it))) }
    }

    /**
     * The demo room uses the same meeting location.
     */
    override fun onOpenDemoRoom(view: View) = onOpenRoom(view)

    companion object {
        // Intent extra key made from the class's simple name, giving
        // "MeetingProfileActivity.meeting".
        val MEETING = "${MeetingProfileActivity::class.java.simpleName}.meeting"
        private const val REQUEST_RESCHEDULE = 17

        fun Activity.showMeetingProfile(meeting: MeetingDbModel) {
            startActivity(Intent(this, MeetingProfileActivity::class.java).putExtra(MEETING, meeting))
        }
    }
}
