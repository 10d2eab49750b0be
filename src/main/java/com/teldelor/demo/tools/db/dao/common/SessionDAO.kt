/*
 * Declares Room queries over the session table and the tables around it. It offers one-shot
 * lookups of a session, its speakers, moderators, tags and rating, and plain id lists from the
 * user's favorite, progress, basket and bought tables. Flows give sessions filtered by time
 * window, online type and the user's own marks, plus recommended sessions of a given kind. Writes
 * of session rows come from BaseDAOInterface, and SessionDAO_Impl implements every query declared
 * here.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity
import com.teldelor.demo.tools.db.entity.common.TagEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import kotlinx.coroutines.flow.Flow

/**
 * The sessions of the programme with what the screens show beside them; the flows also follow the
 * user's marks of sessions (favorite, basket, bought, rating).
 */
@Dao
abstract class SessionDAO : BaseDAOInterface<SessionEntity>() {
    @Query("SELECT * FROM session")
    abstract override fun getAll(): Flow<List<SessionEntity>>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM session WHERE id = :id")
    abstract fun sessionById(id: Long): SessionEntity?

    @Query("SELECT * FROM session WHERE uid = :uid LIMIT 1")
    abstract fun sessionByUid(uid: String): SessionEntity?

    @Query("SELECT * FROM session WHERE id = :id")
    abstract fun sessionFlow(id: Long): Flow<SessionEntity?>

    /**
     * The sessions starting from from (inclusive) to to (exclusive), epoch seconds, of the online
     * type when one is given, only the user's own (favorite or bought) when onlyMine.
     */
    @Query("SELECT * FROM session WHERE start >= :from AND start < :to AND (:onlineType IS NULL OR online_type = :onlineType) AND (:onlyMine = 0 OR id IN (SELECT id FROM user_session) OR id IN (SELECT session FROM user_session_bought)) ORDER BY start, title")
    abstract fun sessionsBetween(from: Long, to: Long, onlineType: Int?, onlyMine: Boolean): Flow<List<SessionEntity>>

    /**
     * With a null onlineType the IS NULL term holds for every row, so no type filter applies; with
     * a value, only rows whose online_type equals it remain. sessionsBetween uses the same test.
     * There is no DISTINCT, so three sessions starting at one moment give that start three times,
     * in ascending order.
     */
    @Query("SELECT start FROM session WHERE (:onlineType IS NULL OR online_type = :onlineType) ORDER BY start")
    abstract fun sessionStarts(onlineType: Int?): Flow<List<Long>>

    /**
     * Inner join: sessions without a recommendation row of that kind are left out, and a session
     * matching several rows of the kind appears once per row.
     */
    @Query("SELECT session.* FROM session INNER JOIN user_recomendations ON user_recomendations.kindId = session.id WHERE user_recomendations.kind = :kind ORDER BY session.start")
    abstract fun recommended(kind: String): Flow<List<SessionEntity>>

    /**
     * In user_session the session id sits in the id column, which is what sessionsBetween compares
     * session.id against.
     */
    @Query("SELECT id FROM user_session")
    abstract fun favoriteIds(): List<Long>

    @Query("SELECT id FROM user_session_progress")
    abstract fun progressIds(): List<Long>

    /**
     * The basket and bought tables keep the session id in a column named session, unlike
     * user_session.
     */
    @Query("SELECT session FROM user_session_basket")
    abstract fun basketIds(): List<Long>

    @Query("SELECT session FROM user_session_bought")
    abstract fun boughtIds(): List<Long>

    /**
     * Speaker ids linked to one session, read once and not kept up to date.
     */
    @Query("SELECT speaker FROM relation_speaker_session WHERE session = :session")
    abstract fun speakerIds(session: Long): List<Long>

    @Query("SELECT moderator FROM relation_session_moderator WHERE session = :session")
    abstract fun moderatorIds(session: Long): List<Long>

    /**
     * Only tags linked to the session are returned, sorted by title.
     */
    @Query("SELECT tag.* FROM relation_session_tag INNER JOIN tag ON tag.id = relation_session_tag.tag WHERE relation_session_tag.session = :session ORDER BY tag.title")
    abstract fun tags(session: Long): List<TagEntity>

    @Query("SELECT * FROM session_category")
    abstract fun categories(): List<SessionCategoryEntity>

    @Query("SELECT * FROM session_type")
    abstract fun types(): List<SessionTypeEntity>

    /**
     * Null when the user has not rated the session.
     */
    @Query("SELECT * FROM user_session_rating WHERE session = :session")
    abstract fun rating(session: Long): UserSessionRatingEntity?

    @Query("DELETE FROM session WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)
}
