/*
 * Handles a request to add one session to the basket. A session with an access restriction message
 * only gets that message posted as an error. Otherwise the session is marked in progress and the
 * repository call runs on the IO dispatcher, and its callbacks post single-use success or error
 * events through the view model's scope.
 */
package com.teldelor.demo.session.list

import androidx.lifecycle.viewModelScope
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AddToBasketRunner(
    private val session: SessionDbModel,
    private val viewModel: SessionsListViewModel
) {
    fun run() {
        session.accessRestrictionMessage?.let {
            viewModel._errorMessageStringRes.value = SingleEventInfo(it)
            return
        }
        // Set before the coroutine starts, so the flag is already true while the request is
        // pending.
        session.session.addToBasketInProgress = true
        val weakViewModel by weak(viewModel)
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.updateRepository?.addToBasket(session.session, { session ->
                weakViewModel?.viewModelScope?.launch {
                    viewModel._successBasketSession.value = SingleEventInfo(session)
                }
            }, { _, error ->
                error?.let {
                    weakViewModel?.apply {
                        viewModelScope.launch {
                            _errorMessage.value = SingleEventInfo(it)
                        }
                    }
                }
            })
        }
    }
}
