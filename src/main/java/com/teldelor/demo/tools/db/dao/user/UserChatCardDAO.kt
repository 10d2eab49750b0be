/*
 * Room DAO for chat cards, the rows behind the chat list. A card is first flagged through
 * updateToDeleteChat or updateDeleteStatus, which sets to_delete, and cards() then leaves it out.
 * deletedChatCards lists the flagged cards with their group flag, and delete or deleteByListId
 * remove rows for good. chatsList returns every id, flagged or not.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.helpers.ChatToDelete
import com.teldelor.demo.tools.db.entity.update.UserChatCardDelete
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserChatCardDAO : BaseDAOInterface<UserChatCardEntity>() {
    @Query("SELECT * FROM user_chat_card")
    abstract override fun getAll(): Flow<List<UserChatCardEntity>>

    /**
     * The chats of the list: those not waiting for their deletion.
     */
    @Query("SELECT * FROM user_chat_card WHERE to_delete = 0")
    abstract fun cards(): List<UserChatCardEntity>

    /**
     * Null when no card has this id.
     */
    @Query("SELECT * FROM user_chat_card WHERE id = :id")
    abstract fun card(id: String): UserChatCardEntity?

    @Query("SELECT id FROM user_chat_card")
    abstract fun chatsList(): List<String>

    /**
     * Only the flagged rows, mapped to ChatToDelete from just the id and is_group columns.
     */
    @Query("SELECT id, is_group FROM user_chat_card WHERE to_delete = 1")
    abstract fun deletedChatCards(): List<ChatToDelete>

    @Query("DELETE FROM user_chat_card WHERE id = :id")
    abstract fun delete(id: String)

    @Query("DELETE FROM user_chat_card WHERE id IN (:list)")
    abstract fun deleteByListId(list: List<String>)

    /**
     * Writes the fields of UserChatCardDelete onto the user_chat_card row with the same primary
     * key and returns the number of rows changed.
     */
    @Update(entity = UserChatCardEntity::class)
    abstract fun updateDeleteStatus(update: UserChatCardDelete): Int

    /**
     * Flags the card without removing it; returns the count of rows that matched the id.
     */
    @Query("UPDATE user_chat_card SET to_delete = 1 WHERE id = :id")
    abstract fun updateToDeleteChat(id: String): Int
}
