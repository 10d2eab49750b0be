/*
 * A visitor category whose flags switch features off for its members, read by Gson and parcelled
 * by Parcelize. Every flag defaults to false, so a category sent without flags hides nothing.
 * Account shows its title among an account's roles.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A visitor category and the features it hides for its members.
 */
@Parcelize
data class VisitorCategoryEntity(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("hide_meetings") val hideMeetings: Boolean = false,
    @SerializedName("hide_matchmaking") val hideMatchmaking: Boolean = false,
    @SerializedName("hide_delegates") val hideDelegates: Boolean = false,
    @SerializedName("enable_table_meetings") val enableTableMeetings: Boolean = false,
    @SerializedName("disable_front_list") val disableFrontList: Boolean = false,
) : Parcelable {
    companion object {
        /**
         * Name of the table that holds visitor categories.
         */
        const val TableName = "visitor_category"
    }
}
