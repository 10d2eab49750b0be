package com.teldelor.demo.models

/**
 * Side of an account in a meeting; typeId is the stored number.
 */
enum class MeetingRelationType(val typeId: Int) {
    Host(0),
    Guest(1);

    companion object {
        fun fromId(id: Int): MeetingRelationType? = values().firstOrNull { it.typeId == id }
    }
}
