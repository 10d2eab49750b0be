/*
 * Stores one row per member of a group chat, keyed by the chat id and account id together, so an
 * account appears at most once per chat; the extra index on id serves lookups by account alone.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.ChatAccountType
import com.teldelor.demo.tools.db.entity.helpers.ChatAccountHelper
import kotlinx.parcelize.Parcelize

/**
 * A member (account id) of a group chat (correspondent, the chat's id) with the member's role.
 */
@Entity(
    tableName = UserChatAccountEntity.TableName,
    primaryKeys = ["correspondent", "id"],
    indices = [Index(value = ["id"])]
)
@Parcelize
data class UserChatAccountEntity(
    @ColumnInfo(name = "correspondent") val correspondent: String,
    @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "role") val role: ChatAccountRole? = null,
    @ColumnInfo(name = "type") val type: ChatAccountType? = null,
) : Parcelable {

    companion object {
        const val TableName = "user_chat_account"

        /**
         * chatId must be the group chat the helper was listed in, since it becomes the row's
         * correspondent.
         */
        fun fromHelper(helper: ChatAccountHelper, chatId: String) =
            UserChatAccountEntity(chatId, helper.id, helper.role, helper.type)
    }
}
