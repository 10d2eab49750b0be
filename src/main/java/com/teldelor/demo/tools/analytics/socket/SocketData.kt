/*
 * Common base of both payloads. It fixes the os and application values that every payload carries,
 * and declares the identifiers and action string that each subclass must supply.
 */
package com.teldelor.demo.tools.analytics.socket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Sealed, so its only subclasses are those declared in this package and module.
 */
sealed class SocketData {
    @Expose
    @SerializedName("os")
    val os: String = OS_ANDROID

    @Expose
    @SerializedName("application")
    val application: String = APPLICATION_TYPE_ANDROID

    abstract val uuid: String
    abstract val applicationId: Int
    abstract val event: Long
    abstract val user: Long
    abstract val action: String

    companion object {
        private const val OS_ANDROID = "android"
        private const val APPLICATION_TYPE_ANDROID = "2"
    }
}
