package com.teldelor.demo.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.entity.helpers.Imaginable

/**
 * The image of an account, exhibitor, product or other entity, loaded from the event's image
 * service and cached. With placeholders on, the entity's initials stand until the image arrives,
 * or instead of it.
 */
class CacheableExternalImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var initials: String? = null

    fun setPlaceholderInitials(initials: String?) {
        this.initials = initials
    }

    /**
     * Loads the image the service keeps for this entity, sized to the view.
     */
    fun setImageSource(
        accountWrapper: Imaginable,
        showPlaceholder: Boolean,
        onResult: (Drawable?) -> Unit = {}
    ) {
        initials = accountWrapper.initials ?: initials
        val size = maxOf(width, height).takeIf { it > 0 } ?: DEFAULT_SIZE
        val url = AppDelegate.getInstance().event?.apiUrl?.let { api ->
            "$api/app/image/?model=${accountWrapper.imageSourceType}&id=${accountWrapper.idForImage}&size=${size}x$size"
        }
        loadCached(url, accountWrapper.signature, placeholder(showPlaceholder), onResult)
    }

    fun showImageForUrl(
        url: String?,
        showPlaceholders: Boolean,
        signature: String?,
        onResult: (Drawable?) -> Unit = {}
    ) {
        loadCached(url, signature, placeholder(showPlaceholders), onResult)
    }

    private fun placeholder(show: Boolean): Drawable? =
        if (show) TextPlaceholderDrawable(initials, Color.LTGRAY) else null

    private companion object {
        const val DEFAULT_SIZE = 200
    }
}
