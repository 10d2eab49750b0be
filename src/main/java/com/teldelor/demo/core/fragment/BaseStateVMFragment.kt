/*
 * Connects a state view model to the bound view. Once the view exists, the binding is tied to the
 * view lifecycle, and each state the view model emits is unwrapped and passed to onStateChanged.
 */
package com.teldelor.demo.core.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.teldelor.demo.core.event.Event
import com.teldelor.demo.core.state.BaseState
import com.teldelor.demo.core.viewmodel.BaseStateViewModel

abstract class BaseStateVMFragment<VM : BaseStateViewModel<S>, B : ViewDataBinding, S : BaseState> :
    BaseBindingFragment<B>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets LiveData used in layout binding expressions update the views, and stop doing so
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        val viewModel: VM = getViewModel()
        val state = viewModel.state

        state.observeNotNull(
            viewLifecycleOwner
        ) {
            // When contentIfNotHandled yields null, the lambda returns without calling
            // onStateChanged.
            onStateChanged(it.contentIfNotHandled ?: return@observeNotNull)
        }
    }

    protected abstract fun getViewModel(): VM
    protected abstract fun onStateChanged(state: S)
}
