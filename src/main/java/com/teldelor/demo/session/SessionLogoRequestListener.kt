/*
 * Glide listener that shows the loaded session logo, or hides the logo view on failure, with view
 * changes posted to the view's UI thread.
 */
package com.teldelor.demo.session

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.teldelor.demo.databinding.ActivitySessionProfileBinding
import com.teldelor.libraries.utils.extension.setHidden

class SessionLogoRequestListener(private val binding: ActivitySessionProfileBinding) : RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // Returning true tells Glide not to set the resource on the target, so the drawable is
        // applied only here.
        binding.sessionLogoImage.post {
            binding.sessionLogoImage.setHidden(resource == null)
            binding.sessionLogoImage.setImageDrawable(resource)
        }
        return true
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        binding.sessionLogoImage.post {
            binding.sessionLogoImage.setHidden(true)
        }
        // Returning false lets Glide continue its normal failure handling on the target.
        return false
    }
}
