/*
 * Installed as a coroutine context element under the given key, it receives uncaught coroutine
 * failures and only writes them to the error log.
 */
package com.teldelor.demo.main

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Log an unhandled coroutine exception together with its coroutine context.
 */
class MainViewModelExceptionHandler(key: CoroutineExceptionHandler.Key) :
	AbstractCoroutineContextElement(key),
	CoroutineExceptionHandler {
	/**
	 * Passing the throwable makes the log include its stack trace, while the context string
	 * identifies the failing coroutine.
	 */
	override fun handleException(context: CoroutineContext, exception: Throwable) {
		Log.e(MainViewModel.TAG, "context: $context", exception)
	}
}
