package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMeetingDAO : BaseDAOInterface<UserMeetingEntity>() {
    @Query("SELECT * FROM user_meeting")
    abstract override fun getAll(): Flow<List<UserMeetingEntity>>

    /**
     * Throws when the meeting is not stored.
     */
    @Query("SELECT * FROM user_meeting WHERE id = :id")
    abstract fun get(id: Long): UserMeetingEntity

    @Query("SELECT * FROM user_meeting WHERE id = :id")
    abstract fun getFlow(id: Long): Flow<UserMeetingEntity?>

    @Query("DELETE FROM user_meeting WHERE id = :id")
    abstract fun delete(id: Long)
}
