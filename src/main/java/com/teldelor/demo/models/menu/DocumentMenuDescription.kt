package com.teldelor.demo.models.menu

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A document a documents menu item lists.
 */
@Parcelize
data class DocumentMenuDescription(
    @SerializedName("name") val name: String? = null,
    @SerializedName("url") val docUrl: String? = null,
) : Parcelable
