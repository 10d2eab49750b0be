/*
 * Declares the Room queries for user_meeting_host_relation on top of the shared base DAO: a Flow
 * of the whole table that Room re-emits after changes, plus a blocking lookup and a delete of one
 * meeting's rows.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserMeetingHostRelationEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMeetingHostRelationDAO : BaseDAOInterface<UserMeetingHostRelationEntity>() {
    @Query("SELECT * FROM user_meeting_host_relation")
    abstract override fun getAll(): Flow<List<UserMeetingHostRelationEntity>>

    @Query("SELECT * FROM user_meeting_host_relation WHERE meeting = :meeting")
    abstract fun getByMeeting(meeting: Long): List<UserMeetingHostRelationEntity>

    @Query("DELETE FROM user_meeting_host_relation WHERE meeting = :meeting")
    abstract fun deleteByMeeting(meeting: Long)
}
