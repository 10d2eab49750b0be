/*
 * Reads and deletes categories: rows of the category table itself, the category rows of the brand,
 * product and exhibitor product views with their favorite variants, and the categories that
 * visitors hold as their own or as interests. Each read comes in two overloads, one for all rows
 * and one limited to a list of ids, where an empty list matches nothing.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.helpers.PersonCategory
import com.teldelor.demo.tools.db.entity.views.BrandCategory
import com.teldelor.demo.tools.db.entity.views.ExhibitorProductCategory
import com.teldelor.demo.tools.db.entity.views.ExhibitorProductFavoriteCategory
import com.teldelor.demo.tools.db.entity.views.ProductCategory
import com.teldelor.demo.tools.db.entity.views.ProductFavoriteCategory
import kotlinx.coroutines.flow.Flow

@Dao
abstract class CategoryDAO : BaseDAOInterface<CategoryEntity>() {
    @Query("SELECT * FROM category")
    abstract override fun getAll(): Flow<List<CategoryEntity>>

    /**
     * Deletes at most one row; an absent id changes nothing.
     */
    @Query("DELETE FROM category WHERE id = :id")
    abstract fun delete(id: Long)

    /**
     * Room expands ids into one placeholder per element.
     */
    @Query("DELETE FROM category WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM brand_category")
    abstract fun getBrandCategoriesList(): List<BrandCategory>

    @Query("SELECT * FROM brand_category WHERE id IN (:ids)")
    abstract fun getBrandCategoriesList(ids: List<Long>): List<BrandCategory>

    @Query("SELECT * FROM exhibitor_product_category")
    abstract fun getExhibitorProductCategoriesList(): List<ExhibitorProductCategory>

    /**
     * Unlike the other id-filtered reads, this one sorts by id; the unsorted reads return rows in
     * an order SQLite chooses.
     */
    @Query("SELECT * FROM exhibitor_product_category WHERE id IN (:id) ORDER BY id")
    abstract fun getExhibitorProductCategoriesList(id: List<Long>): List<ExhibitorProductCategory>

    /**
     * Sorted by id here, while its id-filtered overload below is not.
     */
    @Query("SELECT * FROM exhibitor_product_favorite_category ORDER BY id")
    abstract fun getExhibitorProductFavoriteCategoriesList(): List<ExhibitorProductFavoriteCategory>

    @Query("SELECT * FROM exhibitor_product_favorite_category WHERE id IN (:ids)")
    abstract fun getExhibitorProductFavoriteCategoriesList(ids: List<Long>): List<ExhibitorProductFavoriteCategory>

    /**
     * The join with visitor keeps only relations whose account is a visitor row, and GROUP BY
     * category.id returns each category once even when several visitors hold it.
     */
    @Query("SELECT category.* FROM category JOIN relation_visitor_category_own ON relation_visitor_category_own.category=category.id JOIN visitor ON relation_visitor_category_own.account=visitor.id GROUP BY category.id")
    abstract fun getPersonActivityCategoriesList(): List<PersonCategory>

    /**
     * ownersIs filters on category.id, not on the visitor, so only the listed categories that some
     * visitor holds remain.
     */
    @Query("SELECT category.* FROM category JOIN relation_visitor_category_own ON relation_visitor_category_own.category=category.id JOIN visitor ON relation_visitor_category_own.account=visitor.id WHERE category.id IN (:ownersIs) GROUP BY category.id")
    abstract fun getPersonActivityCategoriesList(ownersIs: List<Long>): List<PersonCategory>

    @Query("SELECT category.* FROM category JOIN relation_visitor_category_interest ON relation_visitor_category_interest.category=category.id JOIN visitor ON relation_visitor_category_interest.account=visitor.id GROUP BY category.id")
    abstract fun getPersonInterestCategoriesList(): List<PersonCategory>

    /**
     * Same shape as the activity query, but over relation_visitor_category_interest; followedIs
     * also filters on category.id.
     */
    @Query("SELECT category.* FROM category JOIN relation_visitor_category_interest ON relation_visitor_category_interest.category=category.id JOIN visitor ON relation_visitor_category_interest.account=visitor.id WHERE category.id IN (:followedIs) GROUP BY category.id")
    abstract fun getPersonInterestCategoriesList(followedIs: List<Long>): List<PersonCategory>

    @Query("SELECT * FROM product_category")
    abstract fun getProductCategoriesList(): List<ProductCategory>

    @Query("SELECT * FROM product_category WHERE id IN (:id)")
    abstract fun getProductCategoriesList(id: List<Long>): List<ProductCategory>

    @Query("SELECT * FROM product_favorite_category")
    abstract fun getProductFavoriteCategoriesList(): List<ProductFavoriteCategory>

    @Query("SELECT * FROM product_favorite_category WHERE id IN (:ids)")
    abstract fun getProductFavoriteCategoriesList(ids: List<Long>): List<ProductFavoriteCategory>
}
