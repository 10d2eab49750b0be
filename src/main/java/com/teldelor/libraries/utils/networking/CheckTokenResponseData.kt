package com.teldelor.libraries.utils.networking

import com.google.gson.annotations.SerializedName

/**
 * The data of a token check: whether the token is valid.
 */
data class CheckTokenResponseData(
    @SerializedName("valid")
    val valid: Boolean = false
)
