package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.entity.helpers.ChatCardHelper
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupParticipant
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.db.entity.helpers.UserScannedMeDbModel
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import kotlinx.coroutines.flow.Flow

/**
 * What the screens read from the event's database.
 */
interface DbRepository {
    fun userAccount(id: Long): UserAccount?
    fun userAccountFlow(id: Long): Flow<UserAccount?>
    fun person(id: Long): Flow<UserAccount?>
    fun account(id: Long): Account?
    fun accountByBarcode(barcode: String): Account?
    fun scannedAccountIdList(eventId: Long, accountId: Long): Flow<List<Long>>

    // chats, notifications and scans
    /** The user's connections, whom a chat can be started with. */
    fun chatContacts(): Flow<List<Account>>
    /** The chats of the list, with their titles and latest messages. */
    fun chatCards(): Flow<List<ChatCardHelper>>
    fun chatCard(chatId: String): ChatCardHelper?
    fun chatMessages(chatId: String): Flow<List<UserChatMessageEntity>>
    fun chatParticipants(chatId: String): Flow<List<ChatGroupParticipant>>
    fun notifications(): Flow<List<UserNotificationEntity>>
    fun unreadNotificationsCount(): Flow<Int>
    fun updateNotificationRead(id: Int)
    fun updateNotificationRead(uuid: String)
    /** Marks the notification lastId and the older ones read. */
    fun updateNotificationAllRead(lastId: Int)
    fun updateNotificationReadStatus(uuid: String)
    /** The user's scans at the event, newest first, with the scanned accounts and marked products. */
    fun scannedBadges(event: Long, user: Long): Flow<List<ScanAccountDbModel>>
    /** A scan of the database's event and user. */
    fun scanById(id: Long): Flow<ScanAccountDbModel?>
    /**
     * The scans of the user's badge by others, newest first; those whose account is not stored
     * are left out. The database holds one event's and one user's data.
     */
    fun scannedMe(event: Long, user: Long): Flow<List<UserScannedMeDbModel>>
}
