package com.teldelor.libraries.utils.networking

/**
 * Thrown when the server no longer accepts the user's credentials.
 */
class UnauthorizedException(message: String) : Exception(message)
