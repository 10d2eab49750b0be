/*
 * Click callbacks the profile layout calls through its handler; onStar comes from
 * OnStarClickInterface.
 */
package com.teldelor.demo.exhibitor.profile

import android.view.View
import com.teldelor.demo.filterable.OnStarClickInterface

/**
 * Clicks of the exhibitor profile screen.
 */
interface ExhibitorProfileHandler : OnStarClickInterface {
    fun onMessage(view: View)
    fun onMeeting(view: View)
    fun onDescriptionExpand(view: View)
    fun onMatchmakingExpand(view: View)
    fun onTagsExpand(view: View)
}
