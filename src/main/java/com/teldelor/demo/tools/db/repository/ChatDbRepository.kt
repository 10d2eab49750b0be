/*
 * Declares the storage operations the chat code relies on: finding pending work (unconfirmed
 * reads, unsent messages, chats flagged for deletion), saving cards and messages, changing read,
 * send and delete flags, and removing chat cards with or without their messages.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.helpers.ChatToDelete
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity

interface ChatDbRepository {
    fun accountTitle(correspondent: String): String?
    fun unconfirmedReadMessages(): List<UserChatMessageEntity>
    fun unsentMessages(): List<UserChatMessageEntity>
    fun deletedChats(): List<ChatToDelete>
    fun lastMessageKey(id: String): String?

    fun chatsList(): List<String>
    fun messageByUuid(uuid: String): String
    fun add(chat: UserChatCardEntity)
    /**
     * The three update methods return an Int from the storage layer, not the updated rows.
     */
    fun updateDeleteStatus(id: String, status: Boolean): Int
    fun updateChatMessage(uuidList: List<String>, readSendProgress: Boolean, isRead: Boolean): Int
    fun updateToDeleteChats(id: String): Int
    fun removeChatCard(id: String)
    fun removeChatCards(list: List<String>)
    fun removeMessageByCorrespondent(corr: String)
    fun save(message: UserChatMessageEntity)
    /**
     * save is overloaded for one message, a message list and a chat card, so the argument type
     * selects the path.
     */
    fun save(messages: List<UserChatMessageEntity>)
    fun save(chat: UserChatCardEntity)
}
