/*
 * Adapts a boolean callback to hide or show the info expand view of the session profile layout.
 */
package com.teldelor.demo.session

import com.teldelor.demo.databinding.ActivitySessionProfileBinding
import com.teldelor.libraries.utils.extension.setHidden

class InfoExpandVisibility(private val binding: ActivitySessionProfileBinding) : (Boolean) -> Unit {
    override fun invoke(hidden: Boolean) {
        binding.infoExpand.setHidden(hidden)
    }
}
