/*
 * Room DAO over user_session_bought. getAll emits every row as a Flow, and deleteById removes rows
 * by session; the other writes are inherited from BaseDAOInterface.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserSessionBoughtEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserSessionBoughtDAO : BaseDAOInterface<UserSessionBoughtEntity>() {
    @Query("SELECT * FROM user_session_bought")
    abstract override fun getAll(): Flow<List<UserSessionBoughtEntity>>

    /**
     * Matches on the session column, so every bought row of each listed session is removed.
     */
    @Query("DELETE FROM user_session_bought WHERE session IN (:ids)")
    abstract fun deleteById(ids: List<Long>)
}
