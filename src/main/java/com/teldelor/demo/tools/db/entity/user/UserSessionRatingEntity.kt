/*
 * Stores one session's rating and optional note as a Room row keyed by session id, with Gson names
 * for JSON and Parcelable support.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Entity(tableName = UserSessionRatingEntity.TableName)
@Parcelize
data class UserSessionRatingEntity(
    @PrimaryKey
    @SerializedName("session_id")
    val session: Long = 0,
    @SerializedName("rate") val rating: Int = 0,
    @SerializedName("rate_note") val notes: String? = null,
    @Ignore @Transient val stored: Boolean = true
) : Parcelable {

    companion object {
        const val TableName = "user_session_rating"
    }
}
