package com.teldelor.demo.tools.db.entity.helpers

/**
 * How a session is held; id is the stored and served number.
 */
enum class SessionOnlineType(val id: Int) {
    Offline(0),
    Online(1),
    OnDemand(2);

    companion object {
        fun fromType(id: Int): SessionOnlineType? = values().firstOrNull { it.id == id }
    }
}
