package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.PersonCategory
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

    @Query("SELECT category.id, category.title, category.parent FROM relation_visitor_category_own INNER JOIN category ON category.id = relation_visitor_category_own.category WHERE relation_visitor_category_own.account = :account ORDER BY category.title")
    abstract fun categoriesOwn(account: Long): List<PersonCategory>

    @Query("SELECT category.id, category.title, category.parent FROM relation_visitor_category_interest INNER JOIN category ON category.id = relation_visitor_category_interest.category WHERE relation_visitor_category_interest.account = :account ORDER BY category.title")
    abstract fun categoriesInterest(account: Long): List<PersonCategory>
}
