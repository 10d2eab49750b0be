/*
 * Joins both session interaction contracts with four meeting-action handlers, each taking a View.
 */
package com.teldelor.demo.meeting.profile

import android.view.View
import com.teldelor.demo.session.interfaces.OnlineSessionDemoInteraction
import com.teldelor.demo.session.interfaces.OnlineSessionInteraction

interface MeetingActivityInteraction: OnlineSessionInteraction,
    OnlineSessionDemoInteraction {

    /**
     * These four have no default bodies, so any concrete implementer must define them all.
     */
    fun onConfirmMeeting(view: View)
    fun onRescheduleMeeting(view: View)
    fun onCancelMeeting(view: View)
    fun onCheckin(view: View)
}
