/*
 * Callback that gets an HTTP response body, which may be null, with its status code.
 */
package com.quadarix.googlemaps.services

interface HttpResultListener {
    fun onResult(response: String?, statusCode: Int)
}
