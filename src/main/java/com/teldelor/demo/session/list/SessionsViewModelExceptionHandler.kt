/*
 * Coroutine exception handler that only logs an uncaught failure and its context under the session
 * list view model's tag, without rethrowing it.
 */
package com.teldelor.demo.session.list

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SessionsViewModelExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    Log.e(SessionsListViewModel.TAG, "coroutine: $context", exception)
  }
}
