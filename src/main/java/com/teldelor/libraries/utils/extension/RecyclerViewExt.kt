/*
 * Deferred RecyclerView actions: one reposts itself until item animations finish, and the other
 * runs once after the next global layout.
 */
package com.teldelor.libraries.utils.extension

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.executeAfterAllAnimationsAreFinished(callback: RecyclerView.() -> Unit) =
    post(
        object : Runnable {
            override fun run() {
                // isRunning calls its listener once animations end, and that listener reposts this
                // runnable to check again before the callback runs.
                if (isAnimating) itemAnimator?.isRunning { post(this) }
                else callback()
            }
        }
    )

fun RecyclerView.runWhenReady(action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            action()
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}
