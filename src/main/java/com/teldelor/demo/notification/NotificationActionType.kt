package com.teldelor.demo.notification

/**
 * The kind of a notification: a plain message, or one that carries the user's badge codes and
 * login; stored by name.
 */
enum class NotificationActionType {
    Message,
    Badge;

    companion object {
        fun fromString(value: String): NotificationActionType? = values().firstOrNull { it.name.equals(value, true) }
    }
}
