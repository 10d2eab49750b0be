package com.teldelor.demo.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.doOnLayout

/**
 * A text that shows its first lines only (its maxLines, COLLAPSED_LINES by default) until it is
 * toggled open.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val collapsedLines = maxLines.takeIf { it in 1 until Int.MAX_VALUE } ?: COLLAPSED_LINES

    var isExpanded = false
        private set

    init {
        maxLines = collapsedLines
    }

    /**
     * Tells, once the text is laid out, whether it is shown whole: true when it fits in the
     * collapsed lines (or is open), false when there is more to show.
     */
    fun checkExpandable(onChecked: (Boolean) -> Unit) {
        doOnLayout {
            onChecked(isExpanded || (layout?.lineCount ?: 0) <= collapsedLines)
        }
    }

    fun toggle() {
        isExpanded = !isExpanded
        maxLines = if (isExpanded) Int.MAX_VALUE else collapsedLines
    }

    private companion object {
        const val COLLAPSED_LINES = 4
    }
}
