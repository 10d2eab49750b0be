/*
 * Declares the Room queries for user_meeting_guest_relation, whose rows pair a meeting with an
 * account: a flow of all rows, a synchronous read of one meeting's rows and a delete of them.
 * Other writes are inherited from BaseDAOInterface.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMeetingGuestRelationDAO : BaseDAOInterface<UserMeetingGuestRelationEntity>() {
    @Query("SELECT * FROM user_meeting_guest_relation")
    abstract override fun getAll(): Flow<List<UserMeetingGuestRelationEntity>>

    @Query("SELECT * FROM user_meeting_guest_relation WHERE meeting = :meeting")
    abstract fun getByMeeting(meeting: Long): List<UserMeetingGuestRelationEntity>

    @Query("DELETE FROM user_meeting_guest_relation WHERE meeting = :meeting")
    abstract fun deleteByMeeting(meeting: Long)
}
