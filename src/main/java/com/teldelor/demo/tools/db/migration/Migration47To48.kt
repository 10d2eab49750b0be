/*
 * Upgrades the main Room database from 47 to 48 by rebuilding the `session` table so it gains a
 * NOT NULL `isHybrid` column, with every existing row copied in and given 0 for that column. The
 * work runs with foreign keys switched off and inside one transaction. The steps are: create a
 * copy table, fill it, drop the old table, rename the copy, recreate the indexes, then reset the
 * common timestamp in the injected AppPreferences. Any exception is logged, rolled back by
 * endTransaction and rethrown to the caller.
 */
package com.teldelor.demo.tools.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.teldelor.demo.tools.db.entity.AppSystemEntity
import com.teldelor.demo.tools.extension.extendedLog
import net.grandcentrix.tray.AppPreferences

/**
 * Room calls migrate when it upgrades a version-47 database to 48, and the preferences store
 * passed in here is written during that call.
 */
class Migration47To48(private val sharedPreferences: AppPreferences) : Migration(47, 48) {

    override fun migrate(database: SupportSQLiteDatabase) {
        //Migrating db from 47 to 48
        StringBuilder().apply {
            append("Migrating db from ")
            append(startVersion)
            append(" to ")
            append(endVersion)
        }


        database.execSQL("PRAGMA foreign_keys=OFF;")

        database.beginTransaction()

        // INSERT ... SELECT matches columns by position, so the copy lists the 28 columns in the
        // same order as the CREATE statement, with the literal 0 in the `isHybrid` slot. An old
        // row with id 5 and basket_progress 2 arrives as id 5, isHybrid 0, basket_progress 2. DROP
        // TABLE removes the old indexes, which is why they are created again after the rename.
        try {
            //tmp table for session
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `session_tmp` ("
                        + "`id` INTEGER NOT NULL, "
                        + "`uid` TEXT NOT NULL, "
                        + "`start` INTEGER NOT NULL, "
                        + "`end` INTEGER NOT NULL, "
                        + "`title` TEXT, "
                        + "`description` TEXT, "
                        + "`category` INTEGER, "
                        + "`exhibitor` INTEGER, "
                        + "`location` TEXT, "
                        + "`hall` INTEGER, "
                        + "`price` REAL, "
                        + "`maxTickets` INTEGER, "
                        + "`maxSchedule` INTEGER, "
                        + "`roundTable` INTEGER NOT NULL, "
                        + "`online` INTEGER NOT NULL, "
                        + "`online_type` INTEGER, "
                        + "`online_external` TEXT, "
                        + "`language_id` INTEGER NOT NULL, "
                        + "`language` TEXT, "
                        + "`type_id` INTEGER, "
                        + "`visible_all` INTEGER NOT NULL, "
                        + "`signature` TEXT NOT NULL, "
                        + "`slug` TEXT, "
                        + "`active` INTEGER, "
                        + "`sector` INTEGER, "
                        + "`logo_exist` INTEGER, "
                        + "`isHybrid` INTEGER NOT NULL, "
                        + "`basket_progress` INTEGER NOT NULL, "
                        + "PRIMARY KEY(`id`))"
            )  //SQL for create session table

            //insert data into tmp
            database.execSQL(
                "INSERT INTO `session_tmp` SELECT `id`, `uid`, `start`, `end`, `title`, `description`, `category`, `exhibitor`, `location`, `hall`, `price`, `maxTickets`, `maxSchedule`, `roundTable`, `online`, `online_type`, `online_external`, `language_id`, `language`, `type_id`, `visible_all`, `signature`, `slug`, `active`, `sector`, `logo_exist`, 0, `basket_progress` FROM `session`;"
            )

            //delete session table
            database.execSQL("DROP TABLE `session`")

            //rename table
            database.execSQL("ALTER TABLE `session_tmp` RENAME TO `session`")

            //add index for session
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_id` ON `session` (`id`)")
            // The secondary lookup indexes are recreated one by one under their old names, and IF
            // NOT EXISTS lets a statement pass when that name already exists.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_session_start` ON `session` (`start`)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_session_end` ON `session` (`end`)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_session_title` ON `session` (`title`)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_session_category` ON `session` (`category`)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_session_exhibitor` ON `session` (`exhibitor`)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_session_location` ON `session` (`location`)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_session_hall` ON `session` (`hall`)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_session_slug` ON `session` (`slug`)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_session_active` ON `session` (`active`)")

            //update sharedPref in current migration for this
            sharedPreferences.put(AppSystemEntity.AppSystemParam.CommonTimeStamp.name, 0) //clear common timestamp data.

            // The timestamp reset just above is written to AppPreferences, not to SQLite, so a
            // rollback does not undo it. Setting the success flag after every statement is what
            // lets endTransaction commit, and an exception before this line leaves the flag unset.
            database.setTransactionSuccessful()

            StringBuilder().apply {
                append("Migrating db from ")
                append(startVersion)
                append(" to ")
                append(endVersion)
                append(". Finished success.")
            }
        } catch (e: Exception) {
            // The exception is logged and rethrown. Because setTransactionSuccessful was
            // skipped, endTransaction rolls back every statement.
            e.extendedLog(TAG, "migrationFrom $startVersion to $endVersion")
            // Rethrowing lets the code that opens the database see the failure instead of
            // continuing with a half-changed schema.
            throw e
        } finally {
            // Runs on both paths: it commits when the success flag was set and rolls back
            // otherwise.
            database.endTransaction()

            StringBuilder().apply {
                append("Migrating db from ")
                append(startVersion)
                append(" to ")
                append(endVersion)
                append(". End Transaction.")
            }
        }
        database.execSQL("PRAGMA foreign_keys=ON;")
    }

    companion object {
        /**
         * Tag passed to extendedLog when a migration step throws.
         */
        private val TAG = Migration47To48::class.java.simpleName
    }
}
