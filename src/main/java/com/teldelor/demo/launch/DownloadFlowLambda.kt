/*
 * Launches the suspend action in the view model's scope while the weak reference still holds the
 * view model.
 */
package com.teldelor.demo.launch

import androidx.lifecycle.viewModelScope
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.launch

internal class DownloadFlowLambda(
    private val weakSelf: WeakRef<LaunchViewModel>,
    private val action: suspend () -> Unit
) : () -> Unit {
    override fun invoke() {
        weakSelf()
            ?.viewModelScope
            ?.launch { action() }
    }
}
