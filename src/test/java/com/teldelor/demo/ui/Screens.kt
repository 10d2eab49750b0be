package com.teldelor.demo.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.drawToBitmap
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import java.io.File

/** What a user sees of a screen, rendered (the test class runs under @GraphicsMode(NATIVE)). */
object Screens {
    /** Shown texts that overlap each other, lists whose first row is not seen or lies under another shown view, and seen buttons that a tap acts on with no text. */
    fun faults(root: View): List<String> {
        val views = root.allViews.toList() // drawing order: a view is drawn after the ones before it, but its ancestors
        val texts = views.filterIsInstance<TextView>().mapNotNull { text -> textRect(text)?.let { text to it } }
        val faults = mutableListOf<String>()
        for ((i, a) in texts.withIndex()) for (b in texts.drop(i + 1)) {
            val both = Rect(a.second)
            if (both.intersect(b.second) && both.width() > 1 && both.height() > 1) faults += "'${a.first.text}' overlaps '${b.first.text}'"
        }
        // a list that a scroll view holds below its fold, or whose first row its fold cuts, is seen once scrolled to
        for (list in views.filterIsInstance<RecyclerView>().filter { it.isShown && it.childCount > 0 && !belowFold(it) }) {
            val row = list.getChildAt(0)
            val rowRect = Rect()
            if (!row.getGlobalVisibleRect(rowRect) || rowRect.height() < row.height / 2 && !atFold(list, rowRect)) {
                faults += "first row of ${name(list)} not seen"; continue
            }
            views.drop(views.indexOf(list) + 1).filter { !isInside(it, list) && !isInside(list, it) && it.isShown && paints(it) }
                .firstOrNull { val over = Rect(); it.getGlobalVisibleRect(over) && over.intersect(rowRect) && over.width() > 4 && over.height() > 4 }
                ?.let { faults += "first row of ${name(list)} lies under ${name(it)}" }
        }
        // a seen button that a tap acts on (not a check box, switch or radio button; not a badge or an avatar) says what it does
        views.filter { it is Button && it !is CompoundButton && it.hasOnClickListeners() && it.isShown && it.text.isBlank() && it.getGlobalVisibleRect(Rect()) }
            .forEach { faults += "button ${name(it)} shows no text" }
        return faults
    }

    /** Writes the activity's window as target/screens/<name>.png, to be looked at. */
    fun save(activity: Activity, name: String): File =
        File("target/screens/$name.png").apply {
            parentFile!!.mkdirs()
            outputStream().use { activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

    private fun textRect(text: TextView): Rect? {
        val layout = text.layout ?: return null
        val seen = Rect()
        if (!text.isShown || text.text.isBlank() || !text.getGlobalVisibleRect(seen)) return null
        val at = IntArray(2).also { text.getLocationOnScreen(it) }
        val left = at[0] + text.totalPaddingLeft - text.scrollX
        val top = at[1] + text.totalPaddingTop - text.scrollY
        val lines = 0 until layout.lineCount
        val drawn = Rect(left + lines.minOf { layout.getLineLeft(it) }.toInt(), top,
            left + lines.maxOf { layout.getLineRight(it) }.toInt(), top + layout.height)
        return drawn.takeIf { it.intersect(seen) }
    }

    private fun paints(view: View): Boolean = when {
        view is TextView && view.text.isNotBlank() -> true
        view is ImageView && view.drawable != null -> true
        view is ViewGroup && view.background == null -> false
        else -> view.background?.let { it !is ColorDrawable || Color.alpha(it.color) > 0 } ?: false
    }

    private fun belowFold(list: View): Boolean = !list.getGlobalVisibleRect(Rect()) && scrollOf(list) != null

    /** The row is cut by the bottom of the scroll view that holds its list: scrolled on, it is seen. */
    private fun atFold(list: View, row: Rect): Boolean = Rect().let { fold -> scrollOf(list)?.getGlobalVisibleRect(fold) == true && row.bottom == fold.bottom }

    private fun scrollOf(view: View): View? =
        generateSequence(view.parent as? View) { it.parent as? View }.firstOrNull { it is ScrollView || it is NestedScrollView }

    private fun isInside(view: View, group: View): Boolean =
        generateSequence(view) { it.parent as? View }.any { it === group }

    private fun name(view: View) = runCatching { view.resources.getResourceEntryName(view.id) }.getOrElse { view.javaClass.simpleName }
}
