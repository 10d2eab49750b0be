/*
 * Room DAO for the media attached to products, shaped like the image DAO beside it. It reads every
 * link as a flow and removes all links of one or several products.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RelationProductMediaEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RelationProductMediaDAO : BaseDAOInterface<RelationProductMediaEntity>() {
    @Query("SELECT * FROM relation_product_media")
    abstract override fun getAll(): Flow<List<RelationProductMediaEntity>>

    /**
     * Matches on the product column, so all media links of that product are removed at once.
     */
    @Query("DELETE FROM relation_product_media WHERE product = :product")
    abstract fun deleteByProduct(product: Long)

    /**
     * The list overload: Room writes one placeholder per element, and an empty list leaves the
     * table unchanged.
     */
    @Query("DELETE FROM relation_product_media WHERE product IN (:product)")
    abstract fun deleteByProduct(product: List<Long>)
}
