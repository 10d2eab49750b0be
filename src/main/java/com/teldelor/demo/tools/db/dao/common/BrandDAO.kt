/*
 * Declares the brand queries as Room annotations on an abstract class. BrandDAO_Impl overrides
 * every method here and repeats each query text, so the two copies must be kept alike.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.BrandEntity
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import kotlinx.coroutines.flow.Flow

/**
 * The brands with their exhibitors and categories; the flows also follow the user's marks of
 * brands. The synchronization writes the brand rows.
 */
@Dao
abstract class BrandDAO : BaseDAOInterface<BrandEntity>() {
    @Query("SELECT * FROM brand")
    abstract override fun getAll(): Flow<List<BrandEntity>>

    /**
     * Each filter switches off on its own: a null exhibitor keeps brands of all exhibitors, and a
     * false favorite also keeps unmarked brands. For exhibitor 7 and favorite true, only brands
     * linked to 7 in relation_brand_exhibitor and listed in user_brand remain.
     */
    @Query("SELECT * FROM brand WHERE (:exhibitor IS NULL OR id IN (SELECT brand FROM relation_brand_exhibitor WHERE exhibitor = :exhibitor)) AND (:favorite = 0 OR id IN (SELECT id FROM user_brand)) ORDER BY name")
    abstract fun brands(exhibitor: Long?, favorite: Boolean): Flow<List<BrandEntity>>

    @Query("SELECT * FROM brand WHERE id = :id")
    abstract fun brandById(id: Long): BrandEntity?

    @Query("SELECT * FROM brand WHERE id = :id")
    abstract fun brandFlow(id: Long): Flow<BrandEntity?>

    /**
     * With several exhibitors for one brand, LIMIT 1 returns just one of them, and SQLite picks
     * which since no order is given; a brand with no link gives null.
     */
    @Query("SELECT exhibitor FROM relation_brand_exhibitor WHERE brand = :brand LIMIT 1")
    abstract fun exhibitorOf(brand: Long): Long?

    @Query("SELECT category.* FROM relation_brand_category INNER JOIN category ON category.id = relation_brand_category.category WHERE relation_brand_category.brand = :brand ORDER BY category.title")
    abstract fun categories(brand: Long): List<CategoryEntity>

    @Query("SELECT id FROM user_brand")
    abstract fun favoriteIds(): List<Long>

    @Query("SELECT id FROM user_brand_progress")
    abstract fun progressIds(): List<Long>
}
