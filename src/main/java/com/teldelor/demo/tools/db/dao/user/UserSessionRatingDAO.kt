/*
 * Room DAO over user_session_rating. Only getAll is declared here; it emits every row as a Flow
 * that re-emits on change, and the writes come from BaseDAOInterface.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import kotlinx.coroutines.flow.Flow

/**
 * The user_session_rating rows, which the synchronization writes.
 */
@Dao
abstract class UserSessionRatingDAO : BaseDAOInterface<UserSessionRatingEntity>() {
    @Query("SELECT * FROM user_session_rating")
    abstract override fun getAll(): Flow<List<UserSessionRatingEntity>>
}
