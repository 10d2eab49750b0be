/*
 * A coroutine exception handler that only logs uncaught exceptions, tagged with the model's class
 * name, along with the failing coroutine context; nothing is rethrown.
 */
package com.teldelor.demo.filterable.paged

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PagedListViewModelSpecialExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: PagedListViewModel<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e(model.javaClass.simpleName, "coroutine: $context", exception)
    }
}
