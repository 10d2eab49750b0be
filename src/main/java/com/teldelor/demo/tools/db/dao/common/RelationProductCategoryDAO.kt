/*
 * Room DAO for product-category links. Besides the entity writes inherited from BaseDAOInterface,
 * it reads the whole table as a flow and deletes links by their own id, one or many at a time.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RelationProductCategoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RelationProductCategoryDAO : BaseDAOInterface<RelationProductCategoryEntity>() {
    @Query("SELECT * FROM relation_product_category")
    abstract override fun getAll(): Flow<List<RelationProductCategoryEntity>>

    @Query("DELETE FROM relation_product_category WHERE id = :id")
    abstract fun delete(id: Long)

    /**
     * Room expands :ids into one placeholder per element. An empty list gives IN (), which SQLite
     * accepts and which deletes nothing.
     */
    @Query("DELETE FROM relation_product_category WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)
}
