package com.teldelor.demo.models.config

import serialization.FieldAlias

data class PelveVikConfig(
    @FieldAlias("enabled") val isEnabled: Boolean = false,
    @FieldAlias("app_key") val appKey: String? = null,
    @FieldAlias("token") val token: String? = null,
    @FieldAlias("secret") val secret: String? = null,
) {
    /**
     * True only when enabled and all three credentials are non-null and non-empty.
     */
    val isNotEmpty: Boolean
        get() = isEnabled &&
                !appKey.isNullOrEmpty() &&
                !token.isNullOrEmpty() &&
                !secret.isNullOrEmpty()
}
