/*
 * Declares Room queries for stored notifications: an observable full list and unread count,
 * blocking lookups by numeric id or by uuid, and updates that set is_read to 1 for one row or for
 * a range of ids.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserNotificationDAO : BaseDAOInterface<UserNotificationEntity>() {
    @Query("SELECT * FROM user_notification")
    abstract override fun getAll(): Flow<List<UserNotificationEntity>>

    /**
     * Throws when the notification is not stored.
     */
    @Query("SELECT * FROM user_notification WHERE id = :id")
    abstract fun get(id: Int): UserNotificationEntity

    /**
     * Same lookup, keyed by the uuid text instead of the numeric id.
     */
    @Query("SELECT * FROM user_notification WHERE uuid = :uuid")
    abstract fun get(uuid: String): UserNotificationEntity

    /**
     * Counts rows still at is_read = 0 and emits again as the table changes.
     */
    @Query("SELECT COUNT(*) FROM user_notification WHERE is_read = 0")
    abstract fun unreadCount(): Flow<Int>

    @Query("UPDATE user_notification SET is_read = 1 WHERE id = :id")
    abstract fun updateRead(id: Int): Int

    @Query("UPDATE user_notification SET is_read = 1 WHERE uuid = :uuid")
    abstract fun updateRead(uuid: String): Int

    /**
     * Marks the notification lastId and every older one (lower id) read.
     */
    @Query("UPDATE user_notification SET is_read = 1 WHERE id <= :lastId")
    abstract fun updateAllRead(lastId: Int): Int
}
