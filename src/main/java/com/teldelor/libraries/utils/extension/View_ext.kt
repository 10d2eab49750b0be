package com.teldelor.libraries.utils.extension

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.SearchView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * A hidden view is GONE, or INVISIBLE when gone is false, so that it keeps its place in the
 * layout.
 */
fun View.setHidden(hidden: Boolean, gone: Boolean = true) {
    visibility = when {
        !hidden -> View.VISIBLE
        gone -> View.GONE
        else -> View.INVISIBLE
    }
}

/** Shows a loading overlay over the content. */
fun View.showLoading() {
    visibility = View.VISIBLE
}

fun View.hideLoading() {
    visibility = View.GONE
}

/** Binding adapter: the bindings hand it a LiveData's value, null before the first one. */
fun View.setVisibility(visible: Boolean?) {
    visibility = if (visible == true) View.VISIBLE else View.GONE
}

/**
 * Clicks that follow within OnSingleClickListener.interval of the last one are dropped.
 */
fun View.setOnSingleClickListener(listener: View.OnClickListener) {
    setOnClickListener(OnSingleClickListener(listener))
}

fun setOnSingleClickListener(view: View, action: (View) -> Unit) {
    view.setOnSingleClickListener { action(it) }
}

/**
 * Runs action when the keyboard's action key or Enter is pressed; a null action removes it.
 */
fun TextView.onEditorEnterAction(action: ((View) -> Unit)?) {
    setOnEditorActionListener(action?.let {
        TextView.OnEditorActionListener { view, actionId, event ->
            val enter = event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
            if (actionId != EditorInfo.IME_NULL || enter) {
                action(view)
                true
            } else false
        }
    })
}

fun Context.hideKeyboard(view: View) {
    getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
}

fun View.hideKeyboard() = context.hideKeyboard(this)

fun Activity.hideKeyboard() = hideKeyboard(currentFocus ?: window.decorView)

fun Fragment.hideKeyboard(context: Context) {
    view?.let { context.hideKeyboard(it) }
}

/**
 * Colors the query text, its hint (dimmed) and the search, close and hint icons.
 */
fun SearchView.setTintColor(@ColorInt color: Int) {
    findViewById<TextView>(androidx.appcompat.R.id.search_src_text)?.apply {
        setTextColor(color)
        setHintTextColor(ColorUtils.setAlphaComponent(color, 0x88))
    }
    listOf(
        androidx.appcompat.R.id.search_button,
        androidx.appcompat.R.id.search_close_btn,
        androidx.appcompat.R.id.search_mag_icon
    ).forEach { findViewById<ImageView>(it)?.setColorFilter(color) }
}

/**
 * Colors the text and the focused hint with textColor, the resting hint with hintColor, and the
 * box outline with strokeColors.
 */
fun TextInputLayout.setColors(@ColorInt textColor: Int, @ColorInt hintColor: Int, strokeColors: ColorStateList) {
    editText?.setTextColor(textColor)
    defaultHintTextColor = ColorStateList.valueOf(hintColor)
    hintTextColor = ColorStateList.valueOf(textColor)
    setBoxStrokeColorStateList(strokeColors)
}
