/*
 * Implements the chat storage contract on the Room database, passing each call to the chat card,
 * chat message, account and chat member DAOs. Most methods are single DAO calls; those that write
 * two tables (removing cards with their messages, saving a group card with its members) run inside
 * runInTransaction, so a failure rolls back every write in that block.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.helpers.ChatToDelete
import com.teldelor.demo.tools.db.entity.update.UserChatCardDelete
import com.teldelor.demo.tools.db.entity.update.UserChatReadSendProgressUpdate
import com.teldelor.demo.tools.db.entity.user.UserChatAccountEntity
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity

class ChatDbRepositoryRoom(private val db: AppDatabase) : ChatDbRepository {

    /**
     * add goes through insertIgnore, whereas save(chat) goes through upsert.
     */
    override fun add(chat: UserChatCardEntity) {
        db.userChatCardDAO().insertIgnore(chat)
    }

    override fun accountTitle(correspondent: String): String? {
        // The safe call returns null when the DAO finds no account row for the correspondent.
        return db.accountDao().accountTitle(correspondent)?.title
    }


    override fun chatsList(): List<String> {
        return db.userChatCardDAO().chatsList()
    }

    override fun deletedChats(): List<ChatToDelete> {
        return db.userChatCardDAO().deletedChatCards()
    }

    override fun lastMessageKey(id: String): String {
        return db.userChatDAO().lastMessageKey(id)
    }

    override fun messageByUuid(uuid: String): String {
        return db.userChatDAO().getByUUID(uuid)
    }

    override fun removeChatCard(id: String) {
        // The card id also serves as the correspondent for the message delete; one transaction
        // keeps the card and its messages going together, or neither on failure.
        db.runInTransaction() {
            db.userChatCardDAO().delete(id)
            db.userChatDAO().removeByCorrespondent(id)
        }
    }

    override fun removeChatCards(list: List<String>) {
        db.runInTransaction() {
            db.userChatCardDAO().deleteByListId(list)
            db.userChatDAO().removeByListCardId(list)
        }
    }

    /**
     * Only messages are deleted, outside any transaction, and the chat card stays.
     */
    override fun removeMessageByCorrespondent(corr: String) {
        db.userChatDAO().removeByCorrespondent(corr)
    }

    override fun save(messages: List<UserChatMessageEntity>) {
        db.userChatDAO().upsert(messages)
    }

    override fun unconfirmedReadMessages(): List<UserChatMessageEntity> {
        return db.userChatDAO().unconfirmedReadMessages()
    }

    override fun unsentMessages(): List<UserChatMessageEntity> {
        return db.userChatDAO().unsentMessages()
    }

    override fun updateChatMessage(
        uuidList: List<String>,
        readSendProgress: Boolean,
        isRead: Boolean
    ): Int {
        // One update object is built per uuid, all with the same two flags; an empty uuid list
        // hands the DAO an empty list.
        return db.userChatDAO().updateChatMessage(
            uuidList.map { uuid ->
                UserChatReadSendProgressUpdate(
                    uuid, readSendProgress, isRead
                )
            })
    }

    override fun updateDeleteStatus(id: String, status: Boolean): Int {
        return db.userChatCardDAO().updateDeleteStatus(UserChatCardDelete(id, status))
    }

    override fun updateToDeleteChats(id: String): Int {
        return db.userChatCardDAO().updateToDeleteChat(id)
    }

    override fun save(message: UserChatMessageEntity) {
        db.userChatDAO().upsert(message)
    }

    override fun save(chat: UserChatCardEntity) {
        // isGroup is nullable, so both false and null take the plain upsert path and leave members
        // untouched.
        if (chat.isGroup == true) {
            // group chats also replace their member list, so both writes share one transaction
            db.runInTransaction {
                // Old members go first, so anyone missing from the new userList does not survive
                // the save.
                db.userChatAccountDAO().removeForChat(chat.id)

                db.userChatCardDAO().upsertWOTransaction(chat)
                // A null userList leaves the group with no member rows, since the old ones were
                // already removed.
                chat.userList?.let { users ->
                    db.userChatAccountDAO()
                        .insert(users.map { UserChatAccountEntity.fromHelper(it, chat.id) })
                }
            }
        } else
            db.userChatCardDAO().upsert(chat)
    }

    companion object {
        private val TAG = ChatDbRepositoryRoom::class.java.simpleName
    }

}
