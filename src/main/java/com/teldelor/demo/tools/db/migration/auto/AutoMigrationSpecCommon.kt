package com.teldelor.demo.tools.db.migration.auto

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.AppSystemEntity.AppSystemParam

/**
 * After a change of the event's common tables the common data is loaded again from the start.
 */
open class AutoMigrationSpecCommon : AutoMigrationSpec {
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        resetSynchronizationTime(AppSystemParam.CommonTimeStamp)
    }
}

/**
 * A zero timestamp makes the next synchronization ask for all data of its kind.
 */
internal fun resetSynchronizationTime(vararg params: AppSystemParam) {
    val preferences = AppDatabase.migrationPreferences ?: return
    params.forEach { preferences.put(it.name, 0L) }
}
