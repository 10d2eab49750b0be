package com.teldelor.demo.tools.db.entity.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.tools.request.socket.model.ChatMessageDirection
import java.time.ZonedDateTime

/**
 * A message of a chat (correspondent is the chat's id). A message without a sender is a system
 * note of the chat. sendProgress marks a message of the user not yet taken by the server;
 * readSendProgress a read mark not yet confirmed by it.
 */
@Entity(
    tableName = UserChatMessageEntity.TableName,
    indices = [Index(value = ["correspondent"]), Index(value = ["id"])]
)
data class UserChatMessageEntity(
    @PrimaryKey
    @SerializedName("uuid") @ColumnInfo(name = "uuid") val uuid: String,
    @SerializedName("id") @ColumnInfo(name = "id") val id: Long? = null,
    @SerializedName("chat") @ColumnInfo(name = "correspondent") val correspondent: String,
    @SerializedName("sender") @ColumnInfo(name = "sender") val sender: Long? = null,
    @SerializedName("sender_title") @ColumnInfo(name = "sender_title") val senderTitle: String? = null,
    @SerializedName("message") @ColumnInfo(name = "message") val message: String? = null,
    @SerializedName("time") @ColumnInfo(name = "time") val time: ZonedDateTime? = null,
    @SerializedName("direction") @ColumnInfo(name = "direction") val direction: ChatMessageDirection? = null,
    @SerializedName("system_type") @ColumnInfo(name = "system_type", defaultValue = "0") val systemType: SystemType = SystemType.Undefined,
    @SerializedName("is_read") @ColumnInfo(name = "is_read", defaultValue = "0") val isRead: Boolean = false,
    @ColumnInfo(name = "read_send_progress", defaultValue = "0") val readSendProgress: Boolean = false,
    @ColumnInfo(name = "send_progress", defaultValue = "0") val sendProgress: Boolean = false,
) {

    /**
     * The kind of a system note, stored by id.
     */
    enum class SystemType(val id: Int) {
        Undefined(0),
    }

    companion object {
        const val TableName = "user_chat_message"
    }
}
