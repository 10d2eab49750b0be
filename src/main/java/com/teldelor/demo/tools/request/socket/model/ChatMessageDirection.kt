package com.teldelor.demo.tools.request.socket.model

/**
 * Whether a chat message was sent by the user or received; stored as its value.
 */
enum class ChatMessageDirection(val value: Int) {
    Incoming(0),
    Outgoing(1);

    companion object {
        fun from(value: Int): ChatMessageDirection? = values().firstOrNull { it.value == value }
    }
}
