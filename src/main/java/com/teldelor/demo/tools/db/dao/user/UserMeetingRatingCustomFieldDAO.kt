/*
 * Declares the Room queries for custom rating fields stored per meeting. getAll is a Flow of all
 * rows and getByMeeting is a blocking read. deleteByMeeting clears every row of a meeting, while
 * deleteByRating narrows the delete to one account, removing all of that account's fields for that
 * meeting.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingCustomFieldEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMeetingRatingCustomFieldDAO : BaseDAOInterface<UserMeetingRatingCustomFieldEntity>() {
    @Query("SELECT * FROM user_meeting_rating_field")
    abstract override fun getAll(): Flow<List<UserMeetingRatingCustomFieldEntity>>

    @Query("SELECT * FROM user_meeting_rating_field WHERE meeting = :meeting")
    abstract fun getByMeeting(meeting: Long): List<UserMeetingRatingCustomFieldEntity>

    @Query("DELETE FROM user_meeting_rating_field WHERE meeting = :meeting")
    abstract fun deleteByMeeting(meeting: Long)

    @Query("DELETE FROM user_meeting_rating_field WHERE meeting = :meeting AND account = :account")
    abstract fun deleteByRating(meeting: Long, account: Long)
}
