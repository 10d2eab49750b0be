/*
 * Room DAO declaration for visitor_category rows: the write methods come from BaseDAOInterface,
 * and the only query added is the Flow of every row.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity
import kotlinx.coroutines.flow.Flow

/**
 * The visitor_category rows, which the synchronization writes.
 */
@Dao
abstract class VisitorCategoryDAO : BaseDAOInterface<VisitorCategoryEntity>() {
    @Query("SELECT * FROM visitor_category")
    abstract override fun getAll(): Flow<List<VisitorCategoryEntity>>
}
