package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.tools.db.entity.helpers.SessionOnlineType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * A session of the event's programme (table session): its time, place, category (track), type,
 * price and online room.
 */
@Parcelize
@Entity(tableName = SessionEntity.TableName)
data class SessionEntity(
    @PrimaryKey @SerializedName("id") val id: Long = 0,
    @SerializedName("uid") val uid: String = "",
    @SerializedName("start") val start: ZonedDateTime = NO_TIME,
    @SerializedName("end") val end: ZonedDateTime = NO_TIME,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("category") val category: Long? = null,
    @SerializedName("exhibitor") val exhibitor: Long? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("hall") val hall: Long? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("maxTickets") val maxTickets: Int? = null,
    @SerializedName("maxSchedule") val maxSchedule: Int? = null,
    @SerializedName("roundTable") val roundTable: Boolean = false,
    @SerializedName("online") val online: Boolean = false,
    @ColumnInfo(name = "online_type") @SerializedName("online_type") val onlineType: SessionOnlineType? = null,
    @ColumnInfo(name = "online_external") @SerializedName("online_external") val onlineExternal: String? = null,
    @ColumnInfo(name = "language_id") @SerializedName("language_id") val languageId: Long = 0,
    @SerializedName("language") val language: String? = null,
    @ColumnInfo(name = "type_id") @SerializedName("type_id") val typeId: Long? = null,
    @ColumnInfo(name = "visible_all") @SerializedName("visible_all") val visibleAll: Boolean = true,
    @SerializedName("signature") val signature: String = "0",
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("active") val active: Boolean? = null,
    @SerializedName("sector") val sector: Long? = null,
    @ColumnInfo(name = "logo_exist") @SerializedName("logo_exist") val logoExist: Boolean? = null,
    @SerializedName("isHybrid") val isHybrid: Boolean = false,
    @ColumnInfo(name = "basket_progress") @SerializedName("basket_progress") val basketProgress: Boolean = false,
    @SerializedName("logo") val logo: String? = null,
) : Parcelable {

    /**
     * Set while the session is being put in the basket, so the list shows progress on it.
     */
    @Ignore
    @IgnoredOnParcel
    @Transient
    var addToBasketInProgress: Boolean = false

    companion object {
        const val TableName = "session"

        /**
         * Only the defaults of start and end, which give the class the no-argument constructor
         * that Gson fills from the synchronization; without it the other defaults (signature,
         * uid, visible_all) stay unset and the row is not stored.
         */
        private val NO_TIME: ZonedDateTime = Instant.EPOCH.atZone(ZoneOffset.UTC)
    }
}
