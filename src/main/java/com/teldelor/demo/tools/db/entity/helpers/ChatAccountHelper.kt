package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.ChatAccountType
import kotlinx.parcelize.Parcelize

/**
 * A member of a group chat as the server lists it with the chat.
 */
@Parcelize
data class ChatAccountHelper(
    @SerializedName("id") val id: Long,
    @SerializedName("role") val role: ChatAccountRole? = null,
    @SerializedName("type") val type: ChatAccountType? = null,
) : Parcelable
