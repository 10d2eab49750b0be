/*
 * Room DAO declaration for tag rows that inherits every write from BaseDAOInterface and only
 * declares the Flow of all rows, implemented in TagDAO_Impl.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.TagEntity
import kotlinx.coroutines.flow.Flow

/**
 * The tag rows, which the synchronization writes.
 */
@Dao
abstract class TagDAO : BaseDAOInterface<TagEntity>() {
    @Query("SELECT * FROM tag")
    abstract override fun getAll(): Flow<List<TagEntity>>
}
