/*
 * Shows a meeting's detail in the parent fragment whenever the view model emits one, and asks the
 * view model to check notifications on every resume. The observer is registered in onViewCreated,
 * after the base class has set up the view, and is bound to the view's lifecycle.
 */
package com.teldelor.demo.schedule.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.teldelor.demo.schedule.OnSessionItemDetailInterface
import com.teldelor.demo.schedule.ScheduleListFragment
import com.teldelor.demo.schedule.data.ScheduleMeetingsViewModel

class ScheduleMeetingsFragment : ScheduleListFragment() {
    override val viewModel: ScheduleMeetingsViewModel by viewModels {
        ScheduleMeetingsViewModel.ViewModelFactory(this)
    }

    private fun initObservers() {
        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed, even
        // though the fragment itself may live on.
        viewModel.meetingToShow.observe(viewLifecycleOwner) {
            // A null info skips the detail.
            val model = it?.infoOrNull
            model?.let { meeting ->
                val detailTarget = (parentFragment as? OnSessionItemDetailInterface)
                detailTarget?.showModelDetail(meeting)
            }
        }
    }

    override val timingAnalyticName: String = "schedule_meetings"

    override fun onResume() {
        super.onResume()
        viewModel.checkNotification()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }
}
