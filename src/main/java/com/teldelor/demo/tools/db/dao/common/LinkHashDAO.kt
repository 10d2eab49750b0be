/*
 * Room DAO for link_hash: a flow over every row and a blocking lookup of the rows with a given
 * hash.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.LinkHashEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class LinkHashDAO : BaseDAOInterface<LinkHashEntity>() {
    @Query("SELECT * FROM link_hash")
    abstract override fun getAll(): Flow<List<LinkHashEntity>>

    /**
     * Gives an empty list when no row has the hash.
     */
    @Query("SELECT * FROM link_hash WHERE hash = :hash")
    abstract fun getByHash(hash: String): List<LinkHashEntity>
}
