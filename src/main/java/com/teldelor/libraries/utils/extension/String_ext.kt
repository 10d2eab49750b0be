package com.teldelor.libraries.utils.extension

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Patterns
import android.webkit.URLUtil
import androidx.annotation.ColorInt
import androidx.core.text.HtmlCompat

fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

@JvmName("htmlToSpanned")
fun fromHtml(html: String): Spanned = html.fromHtml()

fun String.bold(): SpannableString = SpannableString(this).apply {
    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * An absolute web URL, e.g. "https://example.com/a"; a relative path such as "register" is not.
 */
fun String.isValidUrl(): Boolean = URLUtil.isValidUrl(this) && Patterns.WEB_URL.matcher(this).matches()

/**
 * The color in this text, such as "#ff0000", or defaultColor when the text is null or no color.
 */
@ColorInt
fun String?.parseColor(@ColorInt defaultColor: Int): Int = try {
    this?.let { Color.parseColor(it) } ?: defaultColor
} catch (e: IllegalArgumentException) {
    defaultColor
}

/**
 * Like toBoolean, true for "true" in any case, and also for "yes" and "on".
 */
fun String.toBooleanExtended(): Boolean = trim().lowercase() in listOf("true", "yes", "on")
