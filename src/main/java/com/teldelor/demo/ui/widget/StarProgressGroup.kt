/*
 * Drives a favourite toggle built from child views. The first StateIconButton child and the first
 * ProgressBar child are looked up again on every access, and a missing one is skipped. changeState
 * swaps the button and the bar, and setColors builds state lists keyed on the button's activated
 * state.
 */
package com.teldelor.demo.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.teldelor.demo.ui.views.StateIconButton

/**
 * A favourite star with its progress: the star is activated when favourite, and gives way to the
 * progress bar while the change is processed.
 */
class StarProgressGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val starButton: StateIconButton?
        get() = children().filterIsInstance<StateIconButton>().firstOrNull()

    private val progress: ProgressBar?
        get() = children().filterIsInstance<ProgressBar>().firstOrNull()

    /**
     * Builds a new list of the current children, in layout order, on every call, so firstOrNull
     * finds the earliest match.
     */
    private fun children() = (0 until childCount).map { getChildAt(it) }

    /**
     * A null value leaves that part as it is.
     */
    fun changeState(isFavorite: Boolean?, progressUpdate: Boolean?) {
        isFavorite?.let { starButton?.isActivated = it }
        progressUpdate?.let {
            // The star becomes INVISIBLE rather than GONE, so it keeps its space and the group
            // does not shift while the bar shows.
            starButton?.visibility = if (it) View.INVISIBLE else View.VISIBLE
            progress?.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    fun setColors(
        backgroundColorStarred: Int,
        backgroundColorStarredPressed: Int,
        iconColorStarred: Int,
        iconColorNotStarred: Int = iconColorStarred,
        backgroundColorNotStarred: Int,
        backgroundColorNotStarredPressed: Int
    ) {
        val activatedPressed = intArrayOf(android.R.attr.state_activated, android.R.attr.state_pressed)
        val activated = intArrayOf(android.R.attr.state_activated)
        val pressed = intArrayOf(android.R.attr.state_pressed)
        val other = intArrayOf()
        // ColorStateList uses the first spec whose states all apply, so activated-and-pressed must
        // come before activated alone, and the empty spec, which matches anything, must come last.
        // For example, a button that is pressed but not activated gets
        // backgroundColorNotStarredPressed.
        starButton?.backgroundTintList = ColorStateList(
            arrayOf(activatedPressed, activated, pressed, other),
            intArrayOf(backgroundColorStarredPressed, backgroundColorStarred, backgroundColorNotStarredPressed, backgroundColorNotStarred)
        )
        starButton?.iconTint = ColorStateList(arrayOf(activated, other), intArrayOf(iconColorStarred, iconColorNotStarred))
    }
}
