package com.teldelor.demo.tools.analytics.socket

import bc.a_2
import bc.c_2

/**
 * Sealed, so its only subclasses are the two payloads here. Os and application are constants
 * shared by both.
 */
sealed class SocketData {
    @a_2
    @c_2("os")
    val os: String = OS_ANDROID

    @a_2
    @c_2("application")
    val application: String = APPLICATION_TYPE_ANDROID

    abstract val uuid: String
    abstract val applicationId: Int
    abstract val event: Long
    abstract val user: Long
    abstract val action: String

    companion object {
        private const val OS_ANDROID = "android"
        /**
         * Held as a string code, not a number.
         */
        private const val APPLICATION_TYPE_ANDROID = "2"
    }
}
