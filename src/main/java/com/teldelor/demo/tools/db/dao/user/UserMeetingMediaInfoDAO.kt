/*
 * Declares the Room queries for user_meeting_media_info rows, filtered here by meeting_id. getAll
 * streams all rows as a Flow, and getByMeeting is a blocking read. The two deleteByMeeting
 * overloads remove rows for a single meeting or, through an IN clause, for every meeting id in a
 * list.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMeetingMediaInfoDAO : BaseDAOInterface<UserMeetingMediaEntity>() {
    @Query("SELECT * FROM user_meeting_media_info")
    abstract override fun getAll(): Flow<List<UserMeetingMediaEntity>>

    @Query("DELETE FROM user_meeting_media_info WHERE meeting_id = :meetingId")
    abstract fun deleteByMeeting(meetingId: Long)

    @Query("DELETE FROM user_meeting_media_info WHERE meeting_id IN (:meetingIds)")
    abstract fun deleteByMeeting(meetingIds: List<Long>)

    @Query("SELECT * FROM user_meeting_media_info WHERE meeting_id = :meetingId")
    abstract fun getByMeeting(meetingId: Long): List<UserMeetingMediaEntity>
}
