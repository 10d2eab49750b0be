package com.teldelor.demo.tools.db.migration.auto

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase
import com.teldelor.demo.tools.db.entity.AppSystemEntity.AppSystemParam

/**
 * A change touching both the common and the user's tables: both are loaded again.
 */
open class AutoMigrationSpecCommonUser : AutoMigrationSpec {
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        resetSynchronizationTime(AppSystemParam.CommonTimeStamp, AppSystemParam.UserTimeStamp)
    }
}
