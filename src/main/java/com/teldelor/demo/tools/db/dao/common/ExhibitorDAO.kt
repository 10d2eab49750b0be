/*
 * Declares the exhibitor, stand and related lookups as Room annotations; ExhibitorDAO_Impl
 * overrides each of them with the same SQL, so both copies must change together.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.ExhibitorCategoryEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.SponsorEntity
import com.teldelor.demo.tools.db.entity.common.StandEntity
import com.teldelor.demo.tools.db.entity.common.TagEntity
import kotlinx.coroutines.flow.Flow

/**
 * The exhibitors with their category, tags, sponsorship and stands; the flows also follow the
 * owner accounts and the user's contact marks.
 */
@Dao
abstract class ExhibitorDAO : BaseDAOInterface<ExhibitorEntity>() {
    @Query("SELECT * FROM exhibitor")
    abstract override fun getAll(): Flow<List<ExhibitorEntity>>

    @Query("SELECT * FROM exhibitor WHERE id = :id")
    abstract fun exhibitorById(id: Long): ExhibitorEntity?

    @Query("SELECT * FROM exhibitor WHERE account = :account LIMIT 1")
    abstract fun exhibitorByAccount(account: Long): ExhibitorEntity?

    @Query("SELECT * FROM exhibitor WHERE id = :id")
    abstract fun exhibitorFlow(id: Long): Flow<ExhibitorEntity?>

    /**
     * The favorite filter compares account, not id, with user_connection; with favoritesOnly
     * false, all exhibitors come back sorted by company.
     */
    @Query("SELECT * FROM exhibitor WHERE (:favoritesOnly = 0 OR account IN (SELECT id FROM user_connection)) ORDER BY company")
    abstract fun exhibitors(favoritesOnly: Boolean): Flow<List<ExhibitorEntity>>

    /**
     * Each user_recomendations row of the given kind whose kindId is an exhibitor id yields one
     * row, so an exhibitor listed twice for a kind appears twice.
     */
    @Query("SELECT exhibitor.* FROM exhibitor INNER JOIN user_recomendations ON user_recomendations.kindId = exhibitor.id WHERE user_recomendations.kind = :kind")
    abstract fun recommended(kind: String): Flow<List<ExhibitorEntity>>

    @Query("SELECT * FROM exhibitor_category WHERE id = :id")
    abstract fun category(id: Long): ExhibitorCategoryEntity?

    @Query("SELECT tag.* FROM relation_exhibitor_tag INNER JOIN tag ON tag.id = relation_exhibitor_tag.tag WHERE relation_exhibitor_tag.exhibitor = :exhibitor ORDER BY tag.title")
    abstract fun tags(exhibitor: Long): List<TagEntity>

    /**
     * With several sponsor rows for one exhibitor, LIMIT 1 returns just one.
     */
    @Query("SELECT * FROM sponsor WHERE exhibitor = :exhibitor LIMIT 1")
    abstract fun sponsor(exhibitor: Long): SponsorEntity?

    @Query("SELECT * FROM stand WHERE exhibitor IN (:exhibitors) ORDER BY title")
    abstract fun stands(exhibitors: List<Long>): List<StandEntity>

    /**
     * Every stand sorted by title; stands returns the same rows limited to the given exhibitors.
     */
    @Query("SELECT * FROM stand ORDER BY title")
    abstract fun allStands(): List<StandEntity>

    /**
     * Looks the hall up by stand title, not id; the first matching stand counts, and no match
     * gives null.
     */
    @Query("SELECT hall FROM stand WHERE title = :title LIMIT 1")
    abstract fun hallByStand(title: String): Long?

    @Query("SELECT * FROM stand WHERE id = :id")
    abstract fun standFlow(id: Long): Flow<StandEntity?>

    @Query("DELETE FROM exhibitor WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)
}
