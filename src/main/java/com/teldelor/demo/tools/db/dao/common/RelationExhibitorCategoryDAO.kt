/*
 * Declares the Room query behind getAll for the exhibitor-category link table; the writes are
 * declared in BaseDAOInterface and are carried out in RelationExhibitorCategoryDAO_Impl.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryEntity
import kotlinx.coroutines.flow.Flow

/**
 * The relation_exhibitor_category rows, which the synchronization writes.
 */
@Dao
abstract class RelationExhibitorCategoryDAO : BaseDAOInterface<RelationExhibitorCategoryEntity>() {
    /**
     * The whole table, in no set order, emitted again as a complete list rather than as single
     * changes.
     */
    @Query("SELECT * FROM relation_exhibitor_category")
    abstract override fun getAll(): Flow<List<RelationExhibitorCategoryEntity>>
}
