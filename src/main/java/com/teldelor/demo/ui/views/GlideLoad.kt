package com.teldelor.demo.ui.views

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey

/**
 * Loads url into the view through Glide's caches. onResult gets the drawable, or null when there
 * is no url or the load fails; the placeholder stands meanwhile and after a failure.
 */
internal fun ImageView.loadCached(
    url: String?,
    signature: String?,
    placeholder: Drawable?,
    onResult: (Drawable?) -> Unit
) {
    if (url == null) {
        Glide.with(this).clear(this)
        setImageDrawable(placeholder)
        onResult(null)
        return
    }
    var request = Glide.with(this).load(url).placeholder(placeholder).error(placeholder)
    if (signature != null) request = request.signature(ObjectKey(signature))
    request.listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            onResult(null)
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            onResult(resource)
            return false
        }
    }).into(this)
}
