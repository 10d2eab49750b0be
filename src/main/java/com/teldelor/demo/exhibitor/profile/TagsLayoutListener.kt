/*
 * Global-layout listener that measures the tags flexbox and reports to the view model whether it
 * is taller than 76 dp.
 */
package com.teldelor.demo.exhibitor.profile

import android.view.ViewTreeObserver
import com.teldelor.demo.databinding.ActivityExhibitorProfileBinding
import com.teldelor.libraries.utils.extension.dpToPx

class TagsLayoutListener (
    private val binding: ActivityExhibitorProfileBinding,
    private val activity: ExhibitorProfileActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val roughHeight = binding.tagsFlexbox.measuredHeight
        // The listener stays registered while the height is zero, so later layout passes measure
        // again; each pass still reports, zero giving false.
        if (roughHeight > 0) {
            binding.tagsFlexbox.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
        activity.viewModel.hasExpandTags(roughHeight > 76.dpToPx)
    }
}
