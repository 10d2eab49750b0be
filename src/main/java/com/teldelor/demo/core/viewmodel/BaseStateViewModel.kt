/*
 * ViewModel base that keeps one LiveData stream of Event-wrapped states; subclasses post to _state
 * and observers read state.
 */
package com.teldelor.demo.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldelor.demo.core.event.Event
import com.teldelor.demo.core.state.BaseState
import com.teldelor.libraries.utils.extension.asLiveData

open class BaseStateViewModel<State : BaseState> : ViewModel() {

    val _state = MutableLiveData<Event<State>>()
    /**
     * Read-only view of _state for observers.
     */
    val state: LiveData<Event<State>> = _state.asLiveData()
}
