/*
 * Handles coroutine failures by logging them to Android's error log, tagged with the owning view
 * model's class name.
 */
package com.teldelor.demo.filterable

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class LoggingExceptionHandler(
    private val logger: FilterableViewModel<*>,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Uses the runtime class, so each subclass logs under its own name.
        val simpleName = logger::class.java.simpleName
        Log.e(simpleName, "coroutine: $context", exception)
    }
}
