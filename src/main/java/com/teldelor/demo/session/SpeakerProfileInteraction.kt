package com.teldelor.demo.session

import android.view.View
import com.teldelor.demo.filterable.OnStarClickInterface

/**
 * Clicks of the speaker profile screen.
 */
interface SpeakerProfileInteraction : OnStarClickInterface {
    fun onMessage(view: View)
    fun onMeeting(view: View)
    fun onInfoExpand(view: View)
}
