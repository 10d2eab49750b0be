package com.teldelor.demo.tools.utils.links

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A list filter carried by a link (its query, or the filters the front keeps under the link's
 * hash). value is the id of the category, type, tag ... the filter selects.
 */
@Serializable
sealed class QueryFilter : Parcelable {
    @Parcelize @Serializable @SerialName("activity_category")
    data class ActivityCategory(val value: Long) : QueryFilter()

    @Parcelize @Serializable @SerialName("business_area_category")
    data class BusinessAreaCategory(val value: Long) : QueryFilter()

    @Parcelize @Serializable @SerialName("country")
    data class Country(val value: Long) : QueryFilter()

    /** A custom category; isInterest tells interest (true), activity (false) or product (null). */
    @Parcelize @Serializable @SerialName("custom")
    data class Custom(val id: Long, val value: Long, val isInterest: Boolean? = null) : QueryFilter()

    @Parcelize @Serializable @SerialName("participant_category")
    data class ParticipantCategory(val value: Long) : QueryFilter()

    /** A profile field by its key, with the value asked for. */
    @Parcelize @Serializable @SerialName("profile")
    data class Profile(val key: String, val value: String?) : QueryFilter()

    @Parcelize @Serializable @SerialName("session_category")
    data class SessionCategory(val value: Long) : QueryFilter()

    @Parcelize @Serializable @SerialName("session_etype")
    data class SessionEType(val value: Long) : QueryFilter()

    @Parcelize @Serializable @SerialName("session_tag")
    data class SessionTag(val value: Long) : QueryFilter()

    @Parcelize @Serializable @SerialName("session_track")
    data class SessionTrack(val value: Long) : QueryFilter()

    @Parcelize @Serializable @SerialName("session_type")
    data class SessionType(val value: Long) : QueryFilter()

    @Parcelize @Serializable @SerialName("tag")
    data class Tag(val value: Long) : QueryFilter()

    @Parcelize @Serializable @SerialName("hall")
    data class Hall(val value: Long) : QueryFilter()

    @Parcelize @Serializable @SerialName("exhibitor_category")
    data class ExhibitorCategory(val value: Long) : QueryFilter()

    @Parcelize @Serializable @SerialName("is_new")
    data object IsNew : QueryFilter()
}
