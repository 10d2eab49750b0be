package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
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
}
