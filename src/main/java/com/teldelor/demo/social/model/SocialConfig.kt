package com.teldelor.demo.social.model

import com.google.gson.annotations.SerializedName

/**
 * The event's social accounts as the server sends them: one entry per network (several channels
 * for YouTube), each with the account and the key its public API asks for.
 */
data class SocialConfig(
    @SerializedName("facebook") val facebook: Account? = null,
    @SerializedName("pinterest") val pinterest: Account? = null,
    @SerializedName("youtube") val youtube: List<Account> = emptyList(),
    @SerializedName("twitter") val twitter: Account? = null
) {
    data class Account(
        @SerializedName("id") val id: String? = null,
        @SerializedName("token") val token: String? = null,
        @SerializedName("count") val count: Int = 20
    )
}
