/*
 * Activation details that Gson maps from the JSON keys given in SerializedName, made Parcelable
 * through the generated Parcelize code.
 */
package com.teldelor.demo.deeplinks

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class DeepLinkActivationInfo(
    @field:SerializedName("token") val token: String? = null,
    @field:SerializedName("id") val userId: Long,
    @field:SerializedName("force_photo") var forcePhoto: Boolean = false,
    @field:SerializedName("force_password") var forcePassword: Boolean = false,
    @field:SerializedName("bm_message") var forceMessage: Boolean = false,
) : Parcelable
