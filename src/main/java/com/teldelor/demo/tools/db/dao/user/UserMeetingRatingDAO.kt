/*
 * Declares the Room queries for meeting ratings: a table-wide observable read, plus a blocking
 * read and a blocking delete that both pick rows by their meeting value.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMeetingRatingDAO : BaseDAOInterface<UserMeetingRatingEntity>() {
    @Query("SELECT * FROM user_meeting_rating")
    abstract override fun getAll(): Flow<List<UserMeetingRatingEntity>>

    @Query("SELECT * FROM user_meeting_rating WHERE meeting = :meeting")
    abstract fun getByMeeting(meeting: Long): List<UserMeetingRatingEntity>

    /**
     * Removes every rating with that meeting value in one statement.
     */
    @Query("DELETE FROM user_meeting_rating WHERE meeting = :meeting")
    abstract fun deleteByMeeting(meeting: Long)
}
