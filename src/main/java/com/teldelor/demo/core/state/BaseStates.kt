/*
 * Sealed generic loading, success and error states, so `when` checks can be exhaustive.
 */
package com.teldelor.demo.core.state

sealed class BaseStates : BaseState() {

    object LoadingState : BaseStates()

    object SuccessState : BaseStates()

    data class ErrorState(val message: String?) : BaseStates()
}
