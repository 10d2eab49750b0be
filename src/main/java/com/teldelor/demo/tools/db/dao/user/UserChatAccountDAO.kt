/*
 * Room DAO for user_chat_account. Besides the inherited writes, it streams every row as a Flow,
 * and forChat and removeForChat read or delete all rows whose correspondent column equals the
 * given chat id, as blocking calls.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserChatAccountEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserChatAccountDAO : BaseDAOInterface<UserChatAccountEntity>() {
    @Query("SELECT * FROM user_chat_account")
    abstract override fun getAll(): Flow<List<UserChatAccountEntity>>

    /**
     * Returns every account row of one chat, or an empty list when the chat has none.
     */
    @Query("SELECT * FROM user_chat_account WHERE correspondent = :chatId")
    abstract fun forChat(chatId: String): List<UserChatAccountEntity>

    @Query("DELETE FROM user_chat_account WHERE correspondent = :chatId")
    abstract fun removeForChat(chatId: String)
}
