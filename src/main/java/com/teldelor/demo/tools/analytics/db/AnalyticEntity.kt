package com.teldelor.demo.tools.analytics.db

import com.google.gson.Gson
import com.teldelor.demo.tools.analytics.AnalyticActionItem
import com.teldelor.demo.tools.analytics.AnalyticActionSealed
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.libraries.utils.networking.CryptedString

/**
 * One analytics record waiting for upload (table app_analytics). The action is kept as its JSON;
 * sending marks rows already handed out for upload.
 */
data class AnalyticEntity(
    val account: Long?,
    val token: CryptedString.Token?,
    val event: Long?,
    val accountTypes: String?,
    val action: String,
    val sending: Boolean = false,
    val channel: Channel = Channel.Ordinary,
    val id: Long = 0,
) {
    /**
     * Sponsor records go to their own channel; every other action is ordinary.
     */
    constructor(
        account: Long?,
        token: CryptedString.Token?,
        event: Long?,
        accountTypes: ObjectTypes?,
        action: AnalyticActionSealed,
    ) : this(
        account,
        token,
        event,
        accountTypes?.let { gson.toJson(it) },
        gson.toJson(action),
        channel = if (action is AnalyticActionItem) Channel.Ordinary else Channel.Sponsor,
    )

    enum class Channel {
        Ordinary,
        Sponsor,
    }

    companion object {
        private val gson = Gson()
    }
}
