/*
 * Room DAO over user_session_basket. getAll emits every row as a Flow, and deleteById removes rows
 * by session; the other writes are inherited from BaseDAOInterface.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserSessionBasketEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserSessionBasketDAO : BaseDAOInterface<UserSessionBasketEntity>() {
    @Query("SELECT * FROM user_session_basket")
    abstract override fun getAll(): Flow<List<UserSessionBasketEntity>>

    /**
     * Matches on the session column, so every basket row of each listed session is removed.
     */
    @Query("DELETE FROM user_session_basket WHERE session IN (:ids)")
    abstract fun deleteById(ids: List<Long>)
}
