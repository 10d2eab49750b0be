/*
 * Wraps a value so it is handed out once; value only peeks without consuming it.
 */
package com.teldelor.demo.models.livedata

import androidx.annotation.Keep

@Keep
data class SingleEventInfo <T> (
    private val info: T
){
    var handle: Boolean = false
    private set

    /**
     * The first read returns info and sets handle; every later read returns null.
     */
    val infoOrNull: T?
        get() {
            if (handle) {
                return null
            } else {
                handle = true
            }
            return info
        }

    val value: T?
        get() {
            return if (handle) null else info
        }
}
