/*
 * Room DAO over the user_scanned_me table. getAll emits the whole table as a Flow, and scans reads
 * it once, newest first. The write methods come from BaseDAOInterface.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserScanMeEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserScanMeDAO : BaseDAOInterface<UserScanMeEntity>() {
    @Query("SELECT * FROM user_scanned_me")
    abstract override fun getAll(): Flow<List<UserScanMeEntity>>

    /**
     * This is a plain blocking call, so it must run off the main thread.
     */
    @Query("SELECT * FROM user_scanned_me ORDER BY time DESC")
    abstract fun scans(): List<UserScanMeEntity>
}
