package com.teldelor.demo.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.app.AppDelegate
import kotlinx.coroutines.launch

abstract class BaseColorableFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId) {

    /**
     * The colour signature last applied to the current view; a new view is always painted.
     */
    private var colorTime: Long? = null

    /**
     * Repaints the view in the event's colours. Called once the view is started and again
     * whenever the colours change.
     */
    open fun updateColors() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        colorTime = null
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                AppDelegate.getInstance().colorTimeSignature.collect {
                    if (colorTime != it) {
                        colorTime = it
                        updateColors()
                    }
                }
            }
        }
    }
}
