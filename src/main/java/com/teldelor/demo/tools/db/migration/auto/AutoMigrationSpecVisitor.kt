package com.teldelor.demo.tools.db.migration.auto

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase
import com.teldelor.demo.tools.db.entity.AppSystemEntity.AppSystemParam

/**
 * After a change of the visitors' table the visitors are loaded again from the start.
 */
open class AutoMigrationSpecVisitor : AutoMigrationSpec {
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        resetSynchronizationTime(AppSystemParam.VisitorTimeStamp)
    }
}
