package com.teldelor.demo.floorplan

import android.view.View

/**
 * Callbacks for moving to the previous or next item, given the clicked view.
 */
interface HallPlanHandler {
    fun onPrevious(view: View)
    fun onNext(view: View)
}
