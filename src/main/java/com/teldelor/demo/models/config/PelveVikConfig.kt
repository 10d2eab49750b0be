/*
 * Holds the enabled flag and the credentials that Gson reads for the PelveVik settings.
 */
package com.teldelor.demo.models.config

import com.google.gson.annotations.SerializedName

data class PelveVikConfig(
    @SerializedName("enabled") val isEnabled: Boolean = false,
    @SerializedName("app_key") val appKey: String? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("secret") val secret: String? = null,
) {
    /**
     * True only when the flag is on and all three strings are non-null and non-empty; for example,
     * enabled with an empty token gives false.
     */
    val isNotEmpty: Boolean
        get() = isEnabled &&
                !appKey.isNullOrEmpty() &&
                !token.isNullOrEmpty() &&
                !secret.isNullOrEmpty()
}
