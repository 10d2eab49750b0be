/*
 * Declares the Room queries for meeting-to-media link rows. getAll streams every row as a Flow,
 * while getByMeeting and deleteByMeeting are plain blocking calls that filter on one meeting id.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaRelationEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMeetingMediaDAO : BaseDAOInterface<UserMeetingMediaRelationEntity>() {
    @Query("SELECT * FROM user_meeting_media")
    abstract override fun getAll(): Flow<List<UserMeetingMediaRelationEntity>>

    @Query("SELECT * FROM user_meeting_media WHERE meeting = :meeting")
    abstract fun getByMeeting(meeting: Long): List<UserMeetingMediaRelationEntity>

    @Query("DELETE FROM user_meeting_media WHERE meeting = :meeting")
    abstract fun deleteByMeeting(meeting: Long)
}
