/*
 * Declares Room queries over user_meeting_checkin, whose rows each hold a meeting and an account
 * as Long values. It offers a Flow of the whole table, a one-shot read of one meeting's rows, and
 * a delete of those rows, while the entity writes come from BaseDAOInterface.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserMeetingCheckinRelationEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMeetingCheckinDAO : BaseDAOInterface<UserMeetingCheckinRelationEntity>() {
    @Query("SELECT * FROM user_meeting_checkin")
    abstract override fun getAll(): Flow<List<UserMeetingCheckinRelationEntity>>

    @Query("SELECT * FROM user_meeting_checkin WHERE meeting = :meeting")
    abstract fun getByMeeting(meeting: Long): List<UserMeetingCheckinRelationEntity>

    @Query("DELETE FROM user_meeting_checkin WHERE meeting = :meeting")
    abstract fun deleteByMeeting(meeting: Long)
}
