package com.teldelor.demo.tools.analytics

import com.google.gson.annotations.SerializedName

/**
 * Role flags of an analytics object, sent with the record.
 */
data class ObjectTypes(
    @SerializedName("exhibitor") val exhibitor: Boolean = false,
    @SerializedName("exhibitor_member") val exhibitorMember: Boolean = false,
    @SerializedName("orphan") val isOrphan: Boolean = false,
    @SerializedName("speaker") val isSpeaker: Boolean = false,
    @SerializedName("moderator") val isModerator: Boolean = false,
    @SerializedName("buyer") val isBuyer: Boolean = false,
    @SerializedName("product") val product: Boolean = false,
) {
    /**
     * The names of the set flags, comma-joined, e.g. "exhibitor,speaker"; null when none is set.
     */
    val objectTypeDescription: String?
        get() = listOfNotNull(
            "exhibitor".takeIf { exhibitor },
            "exhibitor_member".takeIf { exhibitorMember },
            "orphan".takeIf { isOrphan },
            "speaker".takeIf { isSpeaker },
            "moderator".takeIf { isModerator },
            "buyer".takeIf { isBuyer },
            "product".takeIf { product },
        ).takeIf { it.isNotEmpty() }?.joinToString(",")
}
