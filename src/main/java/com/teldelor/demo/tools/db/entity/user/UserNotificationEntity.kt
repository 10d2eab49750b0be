package com.teldelor.demo.tools.db.entity.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.notification.NotificationAction
import com.teldelor.demo.notification.NotificationActionType
import java.time.ZonedDateTime

/**
 * A notification sent to the user (by push or with the user's data): its text, what it opens
 * when tapped (action with its actionValue) and whether the user has read it.
 */
@Entity(tableName = UserNotificationEntity.TableName)
data class UserNotificationEntity(
    @PrimaryKey
    @SerializedName("id") @ColumnInfo(name = "id") val id: Int,
    @SerializedName("uuid") @ColumnInfo(name = "uuid") val uuid: String? = null,
    @SerializedName("title") @ColumnInfo(name = "title") val title: String? = null,
    @SerializedName("message") @ColumnInfo(name = "message") val message: String? = null,
    @SerializedName("time") @ColumnInfo(name = "time") val time: ZonedDateTime? = null,
    @SerializedName("action") @ColumnInfo(name = "action") val action: NotificationAction? = null,
    @SerializedName("action_value") @ColumnInfo(name = "action_value") val actionValue: String? = null,
    @SerializedName("type") @ColumnInfo(name = "type") val type: NotificationActionType? = null,
    @SerializedName("is_read") @ColumnInfo(name = "is_read", defaultValue = "0") val isRead: Boolean = false,
) {
    companion object {
        const val TableName = "user_notification"
    }
}
