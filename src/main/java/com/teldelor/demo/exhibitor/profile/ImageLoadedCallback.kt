/*
 * Image-load callback that reveals the image wrapper once a drawable has been delivered.
 */
package com.teldelor.demo.exhibitor.profile

import android.graphics.drawable.Drawable
import com.teldelor.demo.databinding.ActivityExhibitorProfileBinding
import com.teldelor.libraries.utils.extension.visible

class ImageLoadedCallback (
    private val binding: ActivityExhibitorProfileBinding
) : (Drawable?) -> Unit {

    override fun invoke(drawable: Drawable?) {
        // A null drawable leaves the wrapper's visibility unchanged rather than hiding it.
        if (drawable != null) {
            binding.imageWrap.visible()
        }
    }
}
