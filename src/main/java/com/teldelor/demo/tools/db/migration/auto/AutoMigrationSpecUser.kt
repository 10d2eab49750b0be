package com.teldelor.demo.tools.db.migration.auto

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase
import com.teldelor.demo.tools.db.entity.AppSystemEntity.AppSystemParam

/**
 * After a change of the user's tables the user's data is loaded again from the start.
 */
open class AutoMigrationSpecUser : AutoMigrationSpec {
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        resetSynchronizationTime(AppSystemParam.UserTimeStamp)
    }
}
