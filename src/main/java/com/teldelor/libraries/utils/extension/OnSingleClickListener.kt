package com.teldelor.libraries.utils.extension

import android.view.View
import java.util.concurrent.atomic.AtomicBoolean

class OnSingleClickListener(
    private val clickListener: View.OnClickListener,
    private val intervalMs: Long = interval
) : View.OnClickListener {

    /*
     Click listener for single click
     Use for avoiding repetitive clicking of button
     minimum delay in millisecond to allow next button click
    */

    private var canClick = AtomicBoolean(true)

    override fun onClick(view: View?) {
        // getAndSet lets only the first click through until the reset posted after intervalMs.
        if (canClick.getAndSet(false)) view?.run {
            postDelayed({ canClick.set(true) }, intervalMs)
            clickListener.onClick(this)
        }
    }

    companion object {
        /**
         * Read when each listener is built; changing it leaves existing listeners alone.
         */
        var interval: Long = 750
    }

}
