/*
 * Builds a menu popup in code. showPopupMenu turns each PopupListItem into a text row or a thin
 * separator in a white vertical list, then shows it as a focusable popup under the anchor, aligned
 * to its end. The overlay is shown before the popup and hidden by the dismiss listener before
 * onDismiss runs.
 */
package com.teldelor.demo.ui.widget.menu

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.teldelor.demo.ui.views.MenuOverlayView

/**
 * A popup list of actions beside an anchor view, over a dimmed overlay while it is open.
 */
class PopupMenuWindow private constructor(content: View) : PopupWindow(
    content,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true
) {
    companion object {
        fun showPopupMenu(
            anchor: View,
            items: List<PopupListItem>,
            color: Int,
            overlay: MenuOverlayView? = null,
            onPopupMenuItemClickListener: (PopupListItem) -> Unit,
            onDismiss: () -> Unit
        ): PopupWindow {
            val context = anchor.context
            val list = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setBackgroundColor(Color.WHITE)
            }
            // Rows and separators keep the order of items and fill the list's width.
            items.forEach { item ->
                list.addView(
                    if (item.isSeparator) separator(context) else row(context, item, color, onPopupMenuItemClickListener),
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }
            return PopupMenuWindow(list).apply {
                setBackgroundDrawable(ColorDrawable(Color.WHITE))
                // The elevation is 8 dp turned into pixels, for example 24 px at density 3.
                elevation = 8 * context.resources.displayMetrics.density
                // The listener is set before the popup shows, so every kind of dismissal hides the
                // overlay and calls onDismiss: an outside touch, the back key or dismiss.
                setOnDismissListener {
                    overlay?.hide()
                    onDismiss()
                }
                overlay?.show()
                showAsDropDown(anchor, 0, 0, Gravity.END)
            }
        }

        private fun row(context: Context, item: PopupListItem, color: Int, onClick: (PopupListItem) -> Unit): View {
            val padding = (12 * context.resources.displayMetrics.density).toInt()
            return AppCompatTextView(context).apply {
                setText(item.textResId)
                // An item's own colour resource wins over the menu colour, and the icon is tinted
                // with the same colour as the text.
                val textColor = item.textColorResId?.let { ContextCompat.getColor(context, it) } ?: color
                setTextColor(textColor)
                if (item.iconResId != 0) {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconResId, 0, 0, 0)
                    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(textColor))
                    compoundDrawablePadding = padding
                }
                // The padding is 12 dp on three sides and twice that at the end, so at density 2
                // it is 24 px and 48 px.
                setPadding(padding, padding, padding * 2, padding)
                setOnClickListener { onClick(item) }
            }
        }

        private fun separator(context: Context) = View(context).apply {
            setBackgroundColor(Color.LTGRAY)
            // The separator is one dp tall but never under one pixel: density 0.75 truncates to 0
            // and is raised to 1.
            minimumHeight = context.resources.displayMetrics.density.toInt().coerceAtLeast(1)
        }
    }
}

/**
 * Closes the popup at once, with no exit animation.
 */
fun PopupWindow.dismissImmediate() {
    // On a popup that is showing, a new animation style takes effect only after update(), so these
    // steps must run before dismiss.
    animationStyle = 0
    update()
    dismiss()
}
