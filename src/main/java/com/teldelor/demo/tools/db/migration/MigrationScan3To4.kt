/*
 * Upgrades the separate scan database from 3 to 4 by rebuilding `user_scan_question_field` with
 * column defaults, a deferred cascading foreign key to `scan_store` and a unique (parent_id,
 * scan_id, name) index that drops duplicate rows while copying. Foreign keys are turned off around
 * a single transaction, which commits only when every statement succeeds. Failures are logged,
 * rolled back by endTransaction and rethrown. It writes no preferences.
 */
package com.teldelor.demo.tools.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.teldelor.demo.tools.extension.extendedLog

class MigrationScan3To4 : Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {
        StringBuilder().apply {
            append("Migrating scan db from ")
            append(startVersion)
            append(" to ")
            append(endVersion)
        }

        database.execSQL("PRAGMA foreign_keys=OFF;")
        database.beginTransaction()

        try {
            //recreate tables scan
            database.execSQL("CREATE TABLE IF NOT EXISTS `_new_user_scan_question_field` (`parent_id` INTEGER NOT NULL DEFAULT 0, `scan_id` INTEGER DEFAULT NULL, `name` TEXT NOT NULL DEFAULT '', `value` TEXT NOT NULL DEFAULT '', `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parent_id`) REFERENCES `scan_store`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
            // Creating this index before the copy makes INSERT OR IGNORE skip rows that repeat a
            // (parent_id, scan_id, name) already inserted. Rows with a NULL scan_id never
            // conflict, because SQLite treats NULLs as distinct. The index is dropped after the
            // copy so that the final index name can be created on the renamed table.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `_new_index_user_scan_question_field_parent_id_scan_id_name` ON `_new_user_scan_question_field` (`parent_id`, `scan_id`, `name`)")
            database.execSQL("INSERT OR IGNORE INTO `_new_user_scan_question_field` (`parent_id`,`name`,`scan_id`,`id`,`value`) SELECT `parent_id`,`name`,`scan_id`,`id`,`value` FROM `user_scan_question_field`")
            database.execSQL("DROP INDEX IF EXISTS `_new_index_user_scan_question_field_parent_id_scan_id_name`")
            database.execSQL("DROP TABLE `user_scan_question_field`")
            database.execSQL("ALTER TABLE `_new_user_scan_question_field` RENAME TO `user_scan_question_field`")
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_scan_question_field_parent_id_scan_id_name` ON `user_scan_question_field` (`parent_id`, `scan_id`, `name`)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_user_scan_question_field_parent_id` ON `user_scan_question_field` (`parent_id`)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_user_scan_question_field_name` ON `user_scan_question_field` (`name`)")

            // Marks the transaction for commit by endTransaction, and an exception before this
            // line leaves it to roll back.
            database.setTransactionSuccessful()

            StringBuilder().apply {
                append("Migrating scan db from ")
                append(startVersion)
                append(" to ")
                append(endVersion)
                append(". Finished success.")
            }
        } catch (e: Exception) {
            // Logged and rethrown.
            e.extendedLog(TAG, "scan migrationFrom $startVersion to $endVersion")
            throw e
        } finally {
            database.endTransaction()

            StringBuilder().apply {
                append("Migrating scan db from ")
                append(startVersion)
                append(" to ")
                append(endVersion)
                append(". End Transaction.")
            }
        }
        database.execSQL("PRAGMA foreign_keys=ON;")
    }

    companion object {
        private val TAG = MigrationScan3To4::class.java.simpleName
    }
}
