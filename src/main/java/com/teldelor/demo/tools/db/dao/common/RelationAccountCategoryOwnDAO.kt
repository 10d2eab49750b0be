/*
 * Declares the Room query behind getAll for the visitor-category link table; the writes are
 * declared in BaseDAOInterface and are carried out in RelationAccountCategoryOwnDAO_Impl.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryOwnEntity
import kotlinx.coroutines.flow.Flow

/**
 * The relation_visitor_category_own rows, which the synchronization writes.
 */
@Dao
abstract class RelationAccountCategoryOwnDAO : BaseDAOInterface<RelationAccountCategoryOwnEntity>() {
    /**
     * The whole table, in no set order, emitted again as a complete list rather than as single
     * changes.
     */
    @Query("SELECT * FROM relation_visitor_category_own")
    abstract override fun getAll(): Flow<List<RelationAccountCategoryOwnEntity>>
}
