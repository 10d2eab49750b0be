package net.grandcentrix.tray.core

/**
 * Stand-in for the tray library's exception: thrown when a preference holds no value.
 */
class ItemNotFoundException(message: String) : Exception(message)
