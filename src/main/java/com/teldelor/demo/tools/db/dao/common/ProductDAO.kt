/*
 * Room queries over products. They cover flows, blocking lookups by id, title and exhibitor, the
 * id lists of user_product and user_product_progress, a product's categories and custom fields,
 * and deletion by id. Inserts, updates and deletes come from BaseDAOInterface.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.CustomFieldProductEntity
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import kotlinx.coroutines.flow.Flow

/**
 * The products with their categories and custom fields; the flows also follow the user's marks of
 * products.
 */
@Dao
abstract class ProductDAO : BaseDAOInterface<ProductEntity>() {
    @Query("SELECT * FROM product")
    abstract override fun getAll(): Flow<List<ProductEntity>>

    /**
     * Null when no product has the id.
     */
    @Query("SELECT * FROM product WHERE id = :id")
    abstract fun productById(id: Long): ProductEntity?

    @Query("SELECT * FROM product WHERE title = :title LIMIT 1")
    abstract fun productByTitle(title: String): ProductEntity?

    @Query("SELECT * FROM product WHERE id = :id")
    abstract fun productFlow(id: Long): Flow<ProductEntity?>

    /**
     * The products of the exhibitor and of the brand when given, only the user's favorites when
     * favorite.
     */
    @Query("SELECT * FROM product WHERE (:exhibitor IS NULL OR exhibitor = :exhibitor) AND (:brand IS NULL OR id IN (SELECT product FROM relation_brand_product WHERE brand = :brand)) AND (:favorite = 0 OR id IN (SELECT id FROM user_product)) ORDER BY title")
    abstract fun products(exhibitor: Long?, brand: Long?, favorite: Boolean): Flow<List<ProductEntity>>

    /**
     * Ordered by title; an exhibitor with no products gives an empty list.
     */
    @Query("SELECT * FROM product WHERE exhibitor = :exhibitor ORDER BY title")
    abstract fun productsByExhibitor(exhibitor: Long): List<ProductEntity>

    /**
     * Inner join: a product appears once per matching recommendation row of the kind, and
     * recommendations with no product row are dropped.
     */
    @Query("SELECT product.* FROM product INNER JOIN user_recomendations ON user_recomendations.kindId = product.id WHERE user_recomendations.kind = :kind")
    abstract fun recommended(kind: String): Flow<List<ProductEntity>>

    /**
     * The ids that products() treats as favorites.
     */
    @Query("SELECT id FROM user_product")
    abstract fun favoriteIds(): List<Long>

    @Query("SELECT id FROM user_product_progress")
    abstract fun progressIds(): List<Long>

    /**
     * Goes from the product through the relation table to its categories, ordered by category
     * title.
     */
    @Query("SELECT category.* FROM relation_product_category INNER JOIN category ON category.id = relation_product_category.category WHERE relation_product_category.product = :product ORDER BY category.title")
    abstract fun categories(product: Long): List<CategoryEntity>

    @Query("SELECT * FROM custom_field_product WHERE product = :product")
    abstract fun customFields(product: Long): List<CustomFieldProductEntity>

    /**
     * Room binds one placeholder per id; ids with no product change nothing.
     */
    @Query("DELETE FROM product WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)
}
