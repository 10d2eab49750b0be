/*
 * Declares the Room queries for meeting-to-product link rows. getAll is a Flow of every row, while
 * getByMeeting and deleteByMeeting are blocking, non-suspend calls that filter on one meeting id.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserMeetingProductEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMeetingProductDAO : BaseDAOInterface<UserMeetingProductEntity>() {
    @Query("SELECT * FROM user_meeting_product")
    abstract override fun getAll(): Flow<List<UserMeetingProductEntity>>

    @Query("SELECT * FROM user_meeting_product WHERE meeting = :meeting")
    abstract fun getByMeeting(meeting: Long): List<UserMeetingProductEntity>

    @Query("DELETE FROM user_meeting_product WHERE meeting = :meeting")
    abstract fun deleteByMeeting(meeting: Long)
}
