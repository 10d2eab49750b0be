package com.teldelor.demo.tools.extension

import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.teldelor.demo.tools.glide.GlideImageGetter
import com.teldelor.libraries.utils.extension.fromHtml

/**
 * Shows html as styled text; null clears the text. With supportImages, <img> sources are loaded
 * by Glide into the text, otherwise they are left out.
 */
fun TextView.setHtml(html: String?, supportImages: Boolean = false) {
    text = html?.let {
        if (supportImages)
            HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY, GlideImageGetter(this, null), null)
        else
            it.fromHtml()
    }
}

/**
 * Like setHtml, with the blank lines that block tags leave at either end removed, so a short
 * description shows no empty lines.
 */
fun TextView.setHtmlExtended(html: String?) {
    text = html?.fromHtml()?.trim()
}
