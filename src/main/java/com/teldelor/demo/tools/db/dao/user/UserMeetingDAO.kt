/*
 * Declares the Room queries for user_meeting that UserMeetingDAO_Impl implements, on top of the
 * writes inherited from BaseDAOInterface. Reads come either as flows or as plain synchronous
 * calls. The account-filtered reads count a meeting for an account when the account sits in its
 * host or guest column, or is listed for it in user_meeting_host_relation or
 * user_meeting_guest_relation.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMeetingDAO : BaseDAOInterface<UserMeetingEntity>() {
    @Query("SELECT * FROM user_meeting")
    abstract override fun getAll(): Flow<List<UserMeetingEntity>>

    /**
     * Throws when the meeting is not stored.
     */
    @Query("SELECT * FROM user_meeting WHERE id = :id")
    abstract fun get(id: Long): UserMeetingEntity

    /**
     * Emits null while no row has this id, where get throws for the same miss, and emits again as
     * user_meeting changes.
     */
    @Query("SELECT * FROM user_meeting WHERE id = :id")
    abstract fun getFlow(id: Long): Flow<UserMeetingEntity?>

    @Query("DELETE FROM user_meeting WHERE id = :id")
    abstract fun delete(id: Long)

    /**
     * The meetings starting from from to to (epoch seconds) that the account hosts or is a guest
     * of; all of them without an account.
     */
    @Query("SELECT * FROM user_meeting WHERE start >= :from AND start < :to AND (:account IS NULL OR host = :account OR guest = :account OR id IN (SELECT meeting FROM user_meeting_host_relation WHERE account = :account) OR id IN (SELECT meeting FROM user_meeting_guest_relation WHERE account = :account)) ORDER BY start")
    abstract fun meetingsBetween(from: Long, to: Long, account: Long?): Flow<List<UserMeetingEntity>>

    /**
     * Returns only start values, one per matching meeting, in ascending order, and leaves out
     * meetings without a start; a null account keeps every meeting.
     */
    @Query("SELECT start FROM user_meeting WHERE start IS NOT NULL AND (:account IS NULL OR host = :account OR guest = :account OR id IN (SELECT meeting FROM user_meeting_host_relation WHERE account = :account) OR id IN (SELECT meeting FROM user_meeting_guest_relation WHERE account = :account)) ORDER BY start")
    abstract fun meetingStarts(account: Long?): Flow<List<Long>>

    /**
     * Uses the same SQL as getFlow; the implementation differs only in passing MEETING_TABLES to
     * DaoSupport.flowOne.
     */
    @Query("SELECT * FROM user_meeting WHERE id = :id")
    abstract fun meetingFlow(id: Long): Flow<UserMeetingEntity?>
}
