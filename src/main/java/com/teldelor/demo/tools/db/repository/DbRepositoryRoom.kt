package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import androidx.room.CoroutinesRoom
import com.teldelor.demo.tools.db.entity.helpers.ChatCardHelper
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupParticipant
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.db.entity.helpers.ScanProductsModel
import com.teldelor.demo.tools.db.entity.helpers.UserScannedMeDbModel
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DbRepositoryRoom(private val db: AppDatabase) : DbRepository {

    private fun AccountEntity.withCategories() = UserAccount(
        this,
        categoriesOwn = db.accountDao().categoriesOwn(id),
        categoriesInterest = db.accountDao().categoriesInterest(id),
    )

    override fun userAccount(id: Long): UserAccount? = db.accountDao().accountById(id)?.withCategories()

    override fun userAccountFlow(id: Long): Flow<UserAccount?> =
        db.accountDao().accountByIdFlow(id).map { it?.withCategories() }

    override fun person(id: Long): Flow<UserAccount?> = userAccountFlow(id)

    override fun account(id: Long): Account? = db.accountDao().accountById(id)?.let { Account(it) }

    override fun accountByBarcode(barcode: String): Account? = db.accountDao().accountByBarcode(barcode)?.let { Account(it) }

    override fun scannedAccountIdList(eventId: Long, accountId: Long): Flow<List<Long>> =
        db.scanDao().scannedAccountIds(eventId, accountId)

    // chats, notifications and scans
    /**
     * Reads again whenever one of the tables changes, off the main thread.
     */
    private fun <T> observe(vararg tables: String, read: () -> T): Flow<T> =
        CoroutinesRoom.createFlow(db, false, arrayOf(*tables), Callable { read() })

    override fun chatContacts(): Flow<List<Account>> =
        observe("visitor", "user_connection") { db.accountDao().connections().map { Account(it) } }

    private fun UserChatCardEntity.toHelper(last: UserChatMessageEntity?) = ChatCardHelper(
        chat = this,
        title = name ?: if (isGroup == true) null else db.accountDao().accountTitle(id)?.title,
        lastMessage = last?.message,
        time = last?.time ?: time,
    )

    override fun chatCards(): Flow<List<ChatCardHelper>> =
        observe("user_chat_card", "user_chat_message", "visitor") {
            val last = db.userChatDAO().lastMessages().associateBy { it.correspondent }
            db.userChatCardDAO().cards().map { it.toHelper(last[it.id]) }
        }

    override fun chatCard(chatId: String): ChatCardHelper? = db.userChatCardDAO().card(chatId)?.let { card ->
        card.toHelper(db.userChatDAO().lastMessages().firstOrNull { it.correspondent == chatId })
    }

    override fun chatMessages(chatId: String): Flow<List<UserChatMessageEntity>> = db.userChatDAO().messages(chatId)

    override fun chatParticipants(chatId: String): Flow<List<ChatGroupParticipant>> =
        observe("user_chat_account", "visitor") {
            db.userChatAccountDAO().forChat(chatId).map { ChatGroupParticipant(it, account(it.id)) }
        }

    override fun notifications(): Flow<List<UserNotificationEntity>> = db.userNotificationDAO().getAll()

    override fun unreadNotificationsCount(): Flow<Int> = db.userNotificationDAO().unreadCount()

    override fun updateNotificationRead(id: Int) {
        db.userNotificationDAO().updateRead(id)
    }

    override fun updateNotificationRead(uuid: String) {
        db.userNotificationDAO().updateRead(uuid)
    }

    override fun updateNotificationAllRead(lastId: Int) {
        db.userNotificationDAO().updateAllRead(lastId)
    }

    override fun updateNotificationReadStatus(uuid: String) = updateNotificationRead(uuid)

    private fun ScanProductsModel.toModel() = ScanAccountDbModel(scan, account(scan.account), products)

    override fun scannedBadges(event: Long, user: Long): Flow<List<ScanAccountDbModel>> =
        observe("scan_store", "scan_product", "visitor", "user_connection") {
            db.scanDao().getAllScansList(event, user).map { it.toModel() }
        }

    override fun scanById(id: Long): Flow<ScanAccountDbModel?> =
        observe("scan_store", "scan_product", "visitor", "user_connection") {
            db.scanDao().getAllScansList(db.event ?: 0L, db.getUser() ?: 0L).firstOrNull { it.scan.id == id }?.toModel()
        }

    override fun scannedMe(event: Long, user: Long): Flow<List<UserScannedMeDbModel>> =
        observe("user_scanned_me", "visitor", "user_connection") {
            db.userScanMeDAO().scans().mapNotNull { scan -> account(scan.account)?.let { UserScannedMeDbModel(scan, it) } }
        }
}
