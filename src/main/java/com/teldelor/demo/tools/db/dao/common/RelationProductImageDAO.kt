/*
 * Room DAO for the images attached to products. It reads all links as a flow and clears links per
 * product, for one product or for many, on top of the inherited entity writes.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RelationProductImageEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RelationProductImageDAO : BaseDAOInterface<RelationProductImageEntity>() {
    @Query("SELECT * FROM relation_product_image")
    abstract override fun getAll(): Flow<List<RelationProductImageEntity>>

    /**
     * Matches on the product column, so every image link of that product is removed, not a single
     * row.
     */
    @Query("DELETE FROM relation_product_image WHERE product = :product")
    abstract fun deleteByProduct(product: Long)

    /**
     * Same overloaded name, taking a list. Room binds one placeholder per product, and an empty
     * list deletes nothing.
     */
    @Query("DELETE FROM relation_product_image WHERE product IN (:products)")
    abstract fun deleteByProduct(products: List<Long>)
}
