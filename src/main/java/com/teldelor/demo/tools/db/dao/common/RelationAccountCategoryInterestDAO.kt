/*
 * Room DAO for relation_visitor_category_interest that declares only a flow of every row; writes
 * come from BaseDAOInterface.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryInterestEntity
import kotlinx.coroutines.flow.Flow

/**
 * The relation_visitor_category_interest rows, which the synchronization writes.
 */
@Dao
abstract class RelationAccountCategoryInterestDAO : BaseDAOInterface<RelationAccountCategoryInterestEntity>() {
    /**
     * Unsorted; Room re-emits the list after the table changes.
     */
    @Query("SELECT * FROM relation_visitor_category_interest")
    abstract override fun getAll(): Flow<List<RelationAccountCategoryInterestEntity>>
}
