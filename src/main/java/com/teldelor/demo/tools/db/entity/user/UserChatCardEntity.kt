package com.teldelor.demo.tools.db.entity.user

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.tools.db.entity.helpers.ChatAccountHelper
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

/**
 * A chat of the user: with one person (its id is that account's id as text, as the messages name
 * their correspondent) or a group. A card marked toDelete waits for the chat socket to delete it
 * on the server. userList, the members of a group as the server sends them, is not a column: it
 * is stored in user_chat_account.
 */
@Entity(tableName = UserChatCardEntity.TableName)
@Parcelize
data class UserChatCardEntity(
    @PrimaryKey
    @SerializedName("id") @ColumnInfo(name = "id") val id: String,
    @SerializedName("name") @ColumnInfo(name = "name") val name: String? = null,
    @SerializedName("type") @ColumnInfo(name = "type") val type: ChatCardType? = null,
    @SerializedName("is_group") @ColumnInfo(name = "is_group") val isGroup: Boolean? = null,
    @SerializedName("is_created") @ColumnInfo(name = "is_created", defaultValue = "0") val isCreated: Boolean = false,
    @SerializedName("time") @ColumnInfo(name = "time") val time: ZonedDateTime? = null,
    @ColumnInfo(name = "to_delete", defaultValue = "0") val toDelete: Boolean = false,
    @Ignore @SerializedName("users") val userList: List<ChatAccountHelper>? = null,
) : Parcelable {

    /**
     * Stored by id.
     */
    enum class ChatCardType(val id: String) {
        @SerializedName("single") Single("single"),
        @SerializedName("group") Group("group"),
    }

    companion object {
        const val TableName = "user_chat_card"
    }
}
