package com.teldelor.demo.exhibitor.profile

import com.teldelor.demo.databinding.ActivityExhibitorProfileBinding
import com.teldelor.libraries.utils.extension.setHidden

class ExpandButtonCallback (
    private val binding: ActivityExhibitorProfileBinding
) : (Boolean) -> Unit {

    override fun invoke(hasExpand: Boolean) {
        // The button is shown exactly when hasExpand is true, hidden otherwise.
        binding.expandBtn.setHidden(!hasExpand)
    }
}
