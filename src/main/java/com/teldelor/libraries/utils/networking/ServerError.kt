package com.teldelor.libraries.utils.networking

/**
 * The "errors" object of an error response: each field name with its messages.
 */
class ServerError : HashMap<String, List<String>>()
