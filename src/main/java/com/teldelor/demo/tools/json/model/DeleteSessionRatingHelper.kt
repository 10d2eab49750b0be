package com.teldelor.demo.tools.json.model

import com.google.gson.annotations.SerializedName

/**
 * A session whose rating the server removed.
 */
data class DeleteSessionRatingHelper(
    @SerializedName("session") val session: Long = 0,
)
