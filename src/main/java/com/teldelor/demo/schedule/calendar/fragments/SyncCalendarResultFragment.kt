/*
 * Shows the outcome of a calendar export from navigation arguments. initArgs copies the success
 * flag and calendar in onCreate, before onViewCreated lays out the matching view and wires its
 * buttons. The success view names the calendar and opens a calendar app or a web page, depending
 * on the calendar type. The failure view either returns to the previous screen or closes the
 * activity.
 */
package com.teldelor.demo.schedule.calendar.fragments

import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.teldelor.demo.R
import com.teldelor.demo.core.fragment.BaseBindingFragment
import com.teldelor.demo.databinding.FragmentSyncCalendarResultBinding
import com.teldelor.demo.models.calendar.CalendarModel
import com.teldelor.demo.schedule.calendar.CalendarType
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.visible

class SyncCalendarResultFragment : BaseBindingFragment<FragmentSyncCalendarResultBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_sync_calendar_result

    private var isSuccess: Boolean = false
    /**
     * Set from the arguments in onCreate; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var calendar: CalendarModel

    private val args: SyncCalendarResultFragmentArgs by navArgs()

    /**
     * Shows exactly one of the two included layouts. The calendar is read only on the success
     * branch, where its name and whether it is a Google calendar go into the layout's binding
     * variables.
     */
    private fun handleUiState() = with(binding) {
        if (isSuccess) {
            syncNoSuccess.root.gone()
            syncSuccess.calendarName = calendar.calendarName
            syncSuccess.isGoogle = calendar.calendarType == CalendarType.GOOGLE
            syncSuccess.root.visible()
        } else {
            syncNoSuccess.root.visible()
            syncSuccess.root.gone()
        }
    }

    private fun initListeners() = with(binding) {
        syncNoSuccess.backToScheduleBtn.setOnSingleClickListener(onScheduleGoListener)
        // Pops this screen so the previous destination is shown again and the user can retry.
        syncNoSuccess.tryAgainBtn.setOnSingleClickListener {
            findNavController().popBackStack()
        }
        syncSuccess.goToCalendarBtn.setOnSingleClickListener {
            // For Google calendars, this builds the CalendarContract time URI with the current
            // epoch milliseconds appended. For example, 1000 becomes the path segment after time.
            // Viewing that URI opens the calendar app at the present moment.
            if (calendar.calendarType == CalendarType.GOOGLE) {
                val startMillis = System.currentTimeMillis()
                val builder: Uri.Builder = CalendarContract.CONTENT_URI.buildUpon()
                builder.appendPath("time")
                ContentUris.appendId(builder, startMillis)
                val intent = Intent(Intent.ACTION_VIEW)
                    .setData(builder.build())
                startActivity(intent)
            } else {
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://outlook.live.com/calendar"))
                startActivity(intent)
            }
        }
        syncSuccess.backToScheduleBtn.setOnSingleClickListener(onScheduleGoListener)
    }

    /**
     * The arguments are read here, ahead of onViewCreated, so handleUiState and the listeners find
     * both fields already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleUiState()
        initListeners()
    }

    override fun updateColors() {
        super.updateColors()
        binding.apply {
            syncSuccess.noSuccessTitle.setTextColor(ColorManager.color4)
            syncSuccess.noSuccessDescription.setTextColor(ColorManager.color5)

            syncNoSuccess.noSuccessTitle.setTextColor(ColorManager.color4)
            syncNoSuccess.noSuccessDescription.setTextColor(ColorManager.color5)

            syncSuccess.backToScheduleBtn.setBackgroundColor(ColorManager.color1)
            syncNoSuccess.tryAgainBtn.setBackgroundColor(ColorManager.color1)
        }
    }

    private fun initArgs() {
        isSuccess = args.isSuccess
        calendar = args.calendar
    }

    /**
     * Finishes the hosting activity rather than navigating back. If the fragment is detached,
     * activity is null and nothing happens.
     */
    private val onScheduleGoListener = View.OnClickListener {
        activity?.finish()
    }

}
