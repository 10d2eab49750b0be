/*
 * Copies collected view states into the renderer, then sets rendered under its lock and wakes all
 * hidesReady waiters.
 */
package com.quadarix.googlemaps

import kotlin.concurrent.withLock

internal class AddMarkersPublisher(private val renderer: MapRenderer, private val viewStates: Map<String, ViewState>) {
    fun publish() {
        renderer.viewStates.putAll(viewStates)
        renderer.lock.withLock {
            renderer.rendered.set(true)
            renderer.hidesReady.signalAll()
        }
    }
}
