package com.teldelor.demo.deeplinks

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import serialization.FieldAlias

@Parcelize
data class DeepLinkActivationInfo(
    @field:FieldAlias("token") val token: String? = null,
    @field:FieldAlias("id") val userId: Long,
    @field:FieldAlias("force_photo") var forcePhoto: Boolean = false,
    @field:FieldAlias("force_password") var forcePassword: Boolean = false,
    @field:FieldAlias("bm_message") var forceMessage: Boolean = false,
) : Parcelable
