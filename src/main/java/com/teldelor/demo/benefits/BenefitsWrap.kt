package com.teldelor.demo.benefits

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The benefits of the user's participation as the server sends them: each with its title,
 * description and documents.
 */
data class BenefitsWrap(
    @SerializedName("benefits") val benefits: List<Benefit>? = null,
) {
    data class Benefit(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("documents") val documents: List<Document>? = null,
    )

    data class Document(
        @SerializedName("name") val name: String? = null,
        @SerializedName("url") val url: String? = null,
    )

    companion object {
        /** The stored benefits, or null when the text is not benefits JSON. */
        fun fromJson(json: String): BenefitsWrap? = try {
            Gson().fromJson(json, BenefitsWrap::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
