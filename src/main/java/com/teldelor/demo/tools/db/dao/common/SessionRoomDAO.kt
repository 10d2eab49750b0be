/*
 * Declares the Room query behind getAll for session rooms; writes come from BaseDAOInterface and
 * are carried out by SessionRoomDAO_Impl.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.SessionRoomEntity
import kotlinx.coroutines.flow.Flow

/**
 * The session_room rows, which the synchronization writes.
 */
@Dao
abstract class SessionRoomDAO : BaseDAOInterface<SessionRoomEntity>() {
    /**
     * The whole table as a flow, in no set order.
     */
    @Query("SELECT * FROM session_room")
    abstract override fun getAll(): Flow<List<SessionRoomEntity>>
}
