/*
 * Row types of the analytics database. A record is usually made through the secondary constructor,
 * which turns the account types and the action into JSON text; AnalyticWorker parses that text
 * back when it builds the upload. UpdatePrepared sets the sending flag of one row, chosen by id.
 * With id 0, Room lets SQLite choose the key on insert.
 */
package com.teldelor.demo.tools.analytics.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.libraries.utils.networking.CryptedString
import com.google.gson.Gson

/**
 * One stored analytics record. action holds the action item as JSON; sending marks rows handed to
 * the upload worker.
 */
@Entity(tableName = "app_analytics", indices = [Index(value = ["id"], unique = true), Index(value = ["sending"])])
data class AnalyticEntity(
    @ColumnInfo(name = "account") val account: Long?,
    @ColumnInfo(name = "token") val token: CryptedString.Token?,
    @ColumnInfo(name = "event") val event: Long?,
    @ColumnInfo(name = "account_types") val accountTypes: String?,
    @ColumnInfo(name = "action") val action: String,
    @ColumnInfo(name = "sending") val sending: Boolean = false,
    @ColumnInfo(name = "channel") val channel: Channel = Channel.Http,
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long = 0,
) {
    enum class Channel { Http, Socket }

    /**
     * Both values go through Gson. A null accountTypes stays a NULL column, and sending, channel
     * and id take their defaults.
     */
    constructor(account: Long?, token: CryptedString.Token?, event: Long?, accountTypes: ObjectTypes?, action: Any) :
            this(account, token, event, accountTypes?.let { gson.toJson(it) }, gson.toJson(action))

    private companion object {
        // A single Gson instance, shared by every record built this way.
        val gson = Gson()
    }
}

/**
 * Partial update of app_analytics: only the sending flag of the row with this id.
 */
data class UpdatePrepared(
    val id: Long,
    val sending: Boolean = true,
)

/**
 * Stored as text through AnalyticConverters.
 */
enum class TimingEntityType { Ordinal, Notification }

/**
 * uuid is the key, so insert in AnalyticTimingDAO_Impl replaces any row that has the same uuid.
 */
@Entity(tableName = "timing", indices = [Index(value = ["uuid"], unique = true), Index(value = ["uuid", "event", "user"], unique = true)])
data class AnalyticTimingEntity(
    @PrimaryKey @ColumnInfo(name = "uuid") val uuid: String,
    @ColumnInfo(name = "original") val original: String?,
    @ColumnInfo(name = "destination") val destination: String?,
    @ColumnInfo(name = "start") val start: Long,
    @ColumnInfo(name = "finish") val finish: Long,
    @ColumnInfo(name = "event") val event: Long?,
    @ColumnInfo(name = "user") val user: Long?,
    @ColumnInfo(name = "fingerprint") val fingerprint: String,
    @ColumnInfo(name = "entity_type") val type: TimingEntityType,
    @ColumnInfo(name = "notificationId") val notificationId: Int? = null,
)
