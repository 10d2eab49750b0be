/*
 * Declares the Room query behind getAll for session types; writes come from BaseDAOInterface and
 * are carried out by SessionTypeDAO_Impl.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity
import kotlinx.coroutines.flow.Flow

/**
 * The session_type rows, which the synchronization writes.
 */
@Dao
abstract class SessionTypeDAO : BaseDAOInterface<SessionTypeEntity>() {
    /**
     * Every type as a flow, in no set order.
     */
    @Query("SELECT * FROM session_type")
    abstract override fun getAll(): Flow<List<SessionTypeEntity>>
}
