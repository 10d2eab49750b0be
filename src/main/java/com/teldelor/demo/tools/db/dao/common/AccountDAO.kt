package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class AccountDAO : BaseDAOInterface<AccountEntity>() {
    @Query("SELECT * FROM visitor")
    abstract override fun getAll(): Flow<List<AccountEntity>>

    /**
     * Throws when the account is not stored.
     */
    @Query("SELECT * FROM visitor WHERE id = :id")
    abstract fun getAccountEntity(id: Long): AccountEntity

    @Query("SELECT * FROM visitor WHERE id = :id")
    abstract fun accountById(id: Long): AccountEntity?

    @Query("SELECT * FROM visitor WHERE id = :id")
    abstract fun accountByIdFlow(id: Long): Flow<AccountEntity?>

    /**
     * A chat names its correspondent by the account id as text.
     */
    @Query("SELECT * FROM visitor WHERE id = :correspondent")
    abstract fun accountTitle(correspondent: String): AccountEntity?

    @Query("SELECT * FROM visitor WHERE bar_code = :barcode OR ext_barcode = :barcode LIMIT 1")
    abstract fun accountByBarcode(barcode: String): AccountEntity?
}
