package com.teldelor.demo.tools.db.entity.helpers

import com.google.gson.annotations.SerializedName

/**
 * How a session is held; id is the stored and served number.
 */
enum class SessionOnlineType(val id: Int) {
    @SerializedName("0") Offline(0),
    @SerializedName("1") Online(1),
    @SerializedName("2") OnDemand(2);

    companion object {
        fun fromType(id: Int): SessionOnlineType? = values().firstOrNull { it.id == id }
    }
}
