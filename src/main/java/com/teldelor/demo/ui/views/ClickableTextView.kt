/*
 * Finds the ClickableSpan under each touch itself and calls it when the finger lifts. Touches off
 * any link go to the normal TextView handling. The view takes the event's fonts when built.
 */
package com.teldelor.demo.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose links can be tapped while a tap anywhere else goes to the view's own click
 * and long-click listeners (or its parent).
 */
class ClickableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        applyDefiniteFont()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val span = linkAt(event)
        if (span != null) {
            // Down and move over a link are consumed too, so the view's own click listener never
            // fires for a link tap.
            if (event.action == MotionEvent.ACTION_UP) span.onClick(this)
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun linkAt(event: MotionEvent): ClickableSpan? {
        val spanned = text as? Spanned ?: return null
        val layout = layout ?: return null
        // Touch point in layout coordinates: x 50 with left padding 16 and no scroll gives 34.
        val x = event.x.toInt() - totalPaddingLeft + scrollX
        val y = event.y.toInt() - totalPaddingTop + scrollY
        val line = layout.getLineForVertical(y)
        // A tap past the end of a short line would otherwise map to its last character and hit a
        // link there.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return null
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return spanned.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
    }
}
