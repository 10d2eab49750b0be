package com.teldelor.libraries.utils.networking

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field has a default, so missing keys give code 0 and null data.
 */
data class ApiV2Response<out T>(
    @FieldAlias("code")
    val code: Int = 0,

    @FieldAlias("errors")
    val errors: String? = null,

    @FieldAlias("data")
    val data: T? = null,

    @FieldAlias("response_id")
    val responseId: String? = null
)
