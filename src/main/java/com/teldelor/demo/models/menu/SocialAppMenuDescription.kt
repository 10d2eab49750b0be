package com.teldelor.demo.models.menu

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A social network a social menu item lists.
 */
@Parcelize
enum class SocialAppMenuDescription : Parcelable {
    @SerializedName("facebook") Facebook,
    @SerializedName("twitter") Twitter,
    @SerializedName("pinterest") Pinterest,
    @SerializedName("youtube") Youtube,
}
