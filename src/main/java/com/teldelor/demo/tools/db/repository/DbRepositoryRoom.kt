package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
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
}
