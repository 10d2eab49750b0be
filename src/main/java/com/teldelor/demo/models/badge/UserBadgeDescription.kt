package com.teldelor.demo.models.badge

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * One of the user's badges as the server lists them: the badge's id, its name and its code.
 */
data class UserBadgeDescription(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String? = null,
    @SerializedName("code") val code: String? = null,
) {
    companion object {
        val gson = Gson()
    }
}
