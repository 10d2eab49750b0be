/*
 * Declares the Room queries over the visitor table and its joins to categories, user connections,
 * recommendations and progress marks, which AccountDAO_Impl implements. Single lookups return a
 * nullable entity or a Flow of one. Id and category lists expand into an IN clause, and
 * accountsPaged runs SQL built by the caller instead of a fixed query.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel
import com.teldelor.demo.tools.db.entity.helpers.PersonCategory
import kotlinx.coroutines.flow.Flow

/**
 * The write methods (insert, insertIgnore, update, delete, upsert) come from BaseDAOInterface;
 * upsert has a body there, which AccountDAO_Impl wraps in a transaction.
 */
@Dao
abstract class AccountDAO : BaseDAOInterface<AccountEntity>() {
    @Query("SELECT * FROM visitor")
    abstract override fun getAll(): Flow<List<AccountEntity>>

    /**
     * Throws when the account is not stored.
     */
    @Query("SELECT * FROM visitor WHERE id = :id")
    abstract fun getAccountEntity(id: Long): AccountEntity

    /**
     * Unlike getAccountEntity, returns null when no row has this id.
     */
    @Query("SELECT * FROM visitor WHERE id = :id")
    abstract fun accountById(id: Long): AccountEntity?

    @Query("SELECT * FROM visitor WHERE id = :id")
    abstract fun accountByIdFlow(id: Long): Flow<AccountEntity?>

    /**
     * A chat names its correspondent by the account id as text.
     */
    @Query("SELECT * FROM visitor WHERE id = :correspondent")
    abstract fun accountTitle(correspondent: String): AccountEntity?

    @Query("SELECT * FROM visitor WHERE bar_code = :barcode OR ext_barcode = :barcode LIMIT 1")
    abstract fun accountByBarcode(barcode: String): AccountEntity?

    @Query("SELECT category.id, category.title, category.parent FROM relation_visitor_category_own INNER JOIN category ON category.id = relation_visitor_category_own.category WHERE relation_visitor_category_own.account = :account ORDER BY category.title")
    abstract fun categoriesOwn(account: Long): List<PersonCategory>

    /**
     * Same shape as categoriesOwn but reads the interest relation; rows come sorted by category
     * title.
     */
    @Query("SELECT category.id, category.title, category.parent FROM relation_visitor_category_interest INNER JOIN category ON category.id = relation_visitor_category_interest.category WHERE relation_visitor_category_interest.account = :account ORDER BY category.title")
    abstract fun categoriesInterest(account: Long): List<PersonCategory>

    /**
     * The accounts the user is connected with.
     */
    @Query("SELECT visitor.* FROM visitor INNER JOIN user_connection ON user_connection.id = visitor.id")
    abstract fun connectedAccounts(): List<AccountEntity>

    /**
     * Rows come in SQLite's order, not the order of ids; ids with no row are skipped, a repeated
     * id yields one row, and an empty list yields no rows.
     */
    @Query("SELECT * FROM visitor WHERE id IN (:ids)")
    abstract fun accountsByIds(ids: List<Long>): List<AccountEntity>

    /**
     * AccountDAO_Impl passes visitor, exhibitor, user_connection and user_account_progress to
     * DaoSupport.flow for this query, not visitor alone.
     */
    @Query("SELECT * FROM visitor WHERE id IN (:ids)")
    abstract fun accountsByIdsFlow(ids: List<Long>): Flow<List<AccountEntity>>

    /**
     * The accounts that hold one of the categories as their own activity.
     */
    @Query("SELECT DISTINCT visitor.* FROM visitor INNER JOIN relation_visitor_category_own ON relation_visitor_category_own.account = visitor.id WHERE relation_visitor_category_own.category IN (:categories) ORDER BY last_name, first_name")
    abstract fun accountsByOwnCategories(categories: List<Long>): List<AccountEntity>

    /**
     * Rows with a null exhibitor_id never match, sorted by last then first name.
     */
    @Query("SELECT * FROM visitor WHERE exhibitor_id = :exhibitor ORDER BY last_name, first_name")
    abstract fun accountsByExhibitor(exhibitor: Long): List<AccountEntity>

    /**
     * When several rows share a slug, LIMIT 1 keeps one of them with no order given.
     */
    @Query("SELECT * FROM visitor WHERE slug = :slug LIMIT 1")
    abstract fun accountBySlug(slug: String): AccountEntity?

    @Query("SELECT * FROM visitor WHERE buyer = 1 ORDER BY last_name, first_name")
    abstract fun buyers(): Flow<List<AccountEntity>>

    /**
     * The flags are stored as 0 or 1, as AccountDAO_Impl binds them, so = 1 selects set flags.
     */
    @Query("SELECT * FROM visitor WHERE moderator = 1 ORDER BY last_name, first_name")
    abstract fun moderators(): Flow<List<AccountEntity>>

    /**
     * The accounts the user marked as contacts.
     */
    @Query("SELECT visitor.* FROM visitor INNER JOIN user_connection ON user_connection.id = visitor.id ORDER BY last_name, first_name")
    abstract fun connections(): Flow<List<AccountEntity>>

    /**
     * kindId holds a visitor id for rows of the given kind; there is no DISTINCT, so a visitor
     * listed twice for one kind appears twice.
     */
    @Query("SELECT visitor.* FROM visitor INNER JOIN user_recomendations ON user_recomendations.kindId = visitor.id WHERE user_recomendations.kind = :kind")
    abstract fun recommended(kind: String): Flow<List<AccountEntity>>

    /**
     * Reads ids without joining visitor, so a connection whose account is not stored is still
     * listed.
     */
    @Query("SELECT id FROM user_connection")
    abstract fun connectionIds(): List<Long>

    /**
     * Ids of accounts with a progress mark, likewise without joining visitor.
     */
    @Query("SELECT id FROM user_account_progress")
    abstract fun progressIds(): List<Long>

    /**
     * Flow form of connectionIds, watching only user_connection in AccountDAO_Impl.
     */
    @Query("SELECT id FROM user_connection")
    abstract fun connectionIdsFlow(): Flow<List<Long>>

    /**
     * A page of the participants list: the rows of sql (built by PagedRepositoryRoom) with their
     * sort key and the user's marks.
     */
    abstract fun accountsPaged(sql: String, arguments: List<Any>): List<AccountPagedModel>

    /**
     * Reads the whole visitor_category table; AccountDAO_Impl reads id and the five flags as
     * nullable.
     */
    @Query("SELECT * FROM visitor_category")
    abstract fun visitorCategories(): List<VisitorCategoryEntity>
}
