/*
 * Declares the Room queries for user_meeting_image over the shared base DAO: the whole table as a
 * Flow that Room refreshes after changes, and a blocking read and delete of every row for one
 * meeting.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserMeetingImageRelationEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMeetingImageDAO : BaseDAOInterface<UserMeetingImageRelationEntity>() {
    @Query("SELECT * FROM user_meeting_image")
    abstract override fun getAll(): Flow<List<UserMeetingImageRelationEntity>>

    @Query("SELECT * FROM user_meeting_image WHERE meeting = :meeting")
    abstract fun getByMeeting(meeting: Long): List<UserMeetingImageRelationEntity>

    @Query("DELETE FROM user_meeting_image WHERE meeting = :meeting")
    abstract fun deleteByMeeting(meeting: Long)
}
