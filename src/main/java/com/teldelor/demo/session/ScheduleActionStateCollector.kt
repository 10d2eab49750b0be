/*
 * Maps each schedule action state to which bottom action controls are visible, and pads the
 * session content so those controls do not cover it.
 */
package com.teldelor.demo.session

import com.teldelor.demo.session.viewmodel.ScheduleActionState
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.setHidden

internal class ScheduleActionStateCollector(private val activity: SessionProfileActivity) : suspend (ScheduleActionState) -> Unit {
    override suspend fun invoke(state: ScheduleActionState) {
        // The when yields the bottom padding in pixels: 0 when the container is hidden, and 88 dp
        // converted to pixels when either button is shown.
        val bottomPadding = when(state) {
            ScheduleActionState.Hide -> {
                activity.binding.scheduleActionContainer.setHidden(true)
                0
            }
            ScheduleActionState.Schedule -> {
                activity.binding.scheduleActionContainer.setHidden(false)
                activity.binding.starButtonGroup.setHidden(false)
                activity.binding.basketButton.setHidden(true)
                // Schedule shows the star group and hides the basket button; Basket below is the
                // mirror case.
                88.dpToPx
            }
            ScheduleActionState.Basket -> {
                activity.binding.scheduleActionContainer.setHidden(false)
                activity.binding.starButtonGroup.setHidden(true)
                activity.binding.basketButton.setHidden(false)
                88.dpToPx
            }
        }
        // All four sides are set, so any left, top or right padding set elsewhere is reset to
        // zero.
        activity.binding.sessionContentWrap.setPadding(0, 0, 0, bottomPadding)
    }
}
