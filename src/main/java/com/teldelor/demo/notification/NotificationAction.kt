package com.teldelor.demo.notification

/**
 * What a notification opens when tapped; stored by name.
 */
enum class NotificationAction {
    Meeting,
    MeetingRating,
    Person,
    ChatMessage,
    Session,
    Link,
    Menu;

    companion object {
        fun fromString(value: String): NotificationAction? = values().firstOrNull { it.name.equals(value, true) }
    }
}
