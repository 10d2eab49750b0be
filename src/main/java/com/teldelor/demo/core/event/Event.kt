package com.teldelor.demo.core.event

/**
 * Wraps a state sent through LiveData so it is handled once: contentIfNotHandled gives the content
 * on the first read only, then null.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) null else {
            hasBeenHandled = true
            content
        }
}
