/*
 * When invoked, it launches runMenuAction for the stored menu in the weakly held view model's
 * scope, and does nothing once that reference is cleared.
 */
package com.teldelor.demo.main

import androidx.lifecycle.viewModelScope
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.launch

/**
 * Coroutine-launching lambda dispatched on the weakly-captured [MainViewModel]'s viewModelScope.
 */
internal class SelectedMenuItemLambda(
	private val weakSelf: WeakRef<MainViewModel>,
	private val viewModel: MainViewModel,
	private val menu: MenuActionContainer
) : () -> Unit {
	override fun invoke() {
		(weakSelf.get())?.viewModelScope?.launch {
			// The launched coroutine is cancelled along with that scope.
			viewModel.runMenuAction(menu)
		}
	}
}
