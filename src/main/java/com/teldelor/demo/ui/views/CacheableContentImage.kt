package com.teldelor.demo.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The preview of a content file, loaded from its url and cached. The placeholder text (for
 * example the file's type) on the given colour stands until it arrives, or instead of it.
 */
class CacheableContentImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun setImageUrl(url: String?, color: Int, placeholder: String?) {
        loadCached(url, null, TextPlaceholderDrawable(placeholder, color)) {}
    }
}
