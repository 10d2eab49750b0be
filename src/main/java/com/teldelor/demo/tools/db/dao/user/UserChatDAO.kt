/*
 * Declares the Room queries over the user_chat_message table. It offers live Flows of all rows and
 * of one correspondent's messages, and one-shot reads of the newest message per correspondent and
 * of rows whose read or send flag is set. It also deletes by one or many correspondents and
 * updates read state in part. The insert, update, delete and upsert methods are overrides from
 * BaseDAOInterface, and UserChatDAO_Impl supplies every body.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.update.UserChatReadSendProgressUpdate
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserChatDAO : BaseDAOInterface<UserChatMessageEntity>() {
    @Query("SELECT * FROM user_chat_message")
    abstract override fun getAll(): Flow<List<UserChatMessageEntity>>

    /**
     * Newest first, and the Flow emits again whenever Room sees a write to the table.
     */
    @Query("SELECT * FROM user_chat_message WHERE correspondent = :chatId ORDER BY time DESC")
    abstract fun messages(chatId: String): Flow<List<UserChatMessageEntity>>

    /**
     * The latest message of each chat.
     */
    @Query("SELECT * FROM user_chat_message AS m WHERE uuid = (SELECT uuid FROM user_chat_message WHERE correspondent = m.correspondent ORDER BY time DESC LIMIT 1)")
    abstract fun lastMessages(): List<UserChatMessageEntity>

    /**
     * Throws when the message is not stored.
     */
    @Query("SELECT * FROM user_chat_message WHERE id = :id")
    abstract fun getById(id: Long): UserChatMessageEntity

    /**
     * Returns only the message column of the matching row, not the entity.
     */
    @Query("SELECT message FROM user_chat_message WHERE uuid = :uuid")
    abstract fun getByUUID(uuid: String): String

    /**
     * Gives the uuid of the newest message stored for that correspondent.
     */
    @Query("SELECT uuid FROM user_chat_message WHERE correspondent = :id ORDER BY time DESC LIMIT 1")
    abstract fun lastMessageKey(id: String): String

    /**
     * Flags are stored as 1 or 0, so = 1 selects rows whose flag is true.
     */
    @Query("SELECT * FROM user_chat_message WHERE read_send_progress = 1")
    abstract fun unconfirmedReadMessages(): List<UserChatMessageEntity>

    @Query("SELECT * FROM user_chat_message WHERE send_progress = 1 ORDER BY time")
    abstract fun unsentMessages(): List<UserChatMessageEntity>

    @Query("DELETE FROM user_chat_message WHERE correspondent = :corr")
    abstract fun removeByCorrespondent(corr: String)

    @Query("DELETE FROM user_chat_message WHERE correspondent IN (:list)")
    abstract fun removeByListCardId(list: List<String>)

    /**
     * This is a partial update: only the fields carried by UserChatReadSendProgressUpdate are
     * written, and rows are matched by uuid.
     */
    @Update(entity = UserChatMessageEntity::class)
    abstract fun updateChatMessage(list: List<UserChatReadSendProgressUpdate>): Int
}
