/*
 * Upgrades the main database from 63 to 64 by rebuilding `user_scan_question_field` with column
 * defaults, a deferred cascading foreign key to `scan_store` and a unique (parent_id, scan_id,
 * name) index that weeds out duplicate rows during the copy. Five category-count views are dropped
 * first and created again after the rebuild, all with foreign keys off and inside one transaction.
 * The stored user timestamp is reset when a preferences store was supplied. Any exception is
 * logged, rolled back and rethrown.
 */
package com.teldelor.demo.tools.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.teldelor.demo.tools.db.entity.AppSystemEntity
import com.teldelor.demo.tools.extension.extendedLog
import net.grandcentrix.tray.AppPreferences

/**
 * The preferences store is optional: when it is null, the timestamp reset is skipped and the
 * schema change still runs.
 */
class Migration63To64 (private val sharedPreferences: AppPreferences?) : Migration(63, 64) {

    override fun migrate(database: SupportSQLiteDatabase) {
        StringBuilder().apply {
            append("Migrating db from ")
            append(startVersion)
            append(" to ")
            append(endVersion)
        }


        database.execSQL("PRAGMA foreign_keys=OFF;")
        database.beginTransaction()

        try {
            //drop category views, they are recreated below
            database.execSQL("DROP VIEW exhibitor_product_category")
            database.execSQL("DROP VIEW exhibitor_product_favorite_category")
            database.execSQL("DROP VIEW product_category")
            database.execSQL("DROP VIEW product_favorite_category")
            database.execSQL("DROP VIEW brand_category")

            //recreate tables scan
            database.execSQL("CREATE TABLE IF NOT EXISTS `_new_user_scan_question_field` (`parent_id` INTEGER NOT NULL DEFAULT 0, `scan_id` INTEGER DEFAULT NULL, `name` TEXT NOT NULL DEFAULT '', `value` TEXT NOT NULL DEFAULT '', `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parent_id`) REFERENCES `scan_store`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
            // The unique index exists on the new table before the copy, so INSERT OR IGNORE keeps
            // one row per (parent_id, scan_id, name) and skips the rest. SQLite treats NULLs as
            // distinct in unique indexes. Two rows (1, NULL, 'a') therefore both survive, while
            // two rows (1, 7, 'a') shrink to one.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `_new_index_user_scan_question_field_parent_id_scan_id_name` ON `_new_user_scan_question_field` (`parent_id`, `scan_id`, `name`)")
            // Both column lists are named, so columns match by name rather than position, and `id`
            // is copied so existing row ids stay the same.
            database.execSQL("INSERT OR IGNORE INTO `_new_user_scan_question_field` (`parent_id`,`name`,`scan_id`,`id`,`value`) SELECT `parent_id`,`name`,`scan_id`,`id`,`value` FROM `user_scan_question_field`")
            // An index keeps its name when its table is renamed, so this temporary one is dropped
            // and the final index names are created after the rename.
            database.execSQL("DROP INDEX IF EXISTS `_new_index_user_scan_question_field_parent_id_scan_id_name`")
            database.execSQL("DROP TABLE `user_scan_question_field`")
            // The rebuilt table takes the old name, so queries and the recreated views can keep
            // using `user_scan_question_field`.
            database.execSQL("ALTER TABLE `_new_user_scan_question_field` RENAME TO `user_scan_question_field`")
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_scan_question_field_parent_id_scan_id_name` ON `user_scan_question_field` (`parent_id`, `scan_id`, `name`)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_user_scan_question_field_parent_id` ON `user_scan_question_field` (`parent_id`)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_user_scan_question_field_name` ON `user_scan_question_field` (`name`)")

            //restore category views
            database.execSQL("CREATE VIEW `exhibitor_product_category` AS SELECT category.*, SUM(CASE WHEN exhibitor.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor GROUP BY category.id")
            // The favorite variants count matches in user_connection (joined on exhibitor.account)
            // or user_product (joined on the product id) instead of every linked exhibitor or
            // product.
            database.execSQL("CREATE VIEW `exhibitor_product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_connection.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor LEFT JOIN user_connection ON exhibitor.account=user_connection.id GROUP BY category.id")
            database.execSQL("CREATE VIEW `product_category` AS SELECT category.*, SUM(CASE WHEN product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product GROUP BY category.id")
            database.execSQL("CREATE VIEW `product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product LEFT JOIN user_product ON user_product.id=product.id GROUP BY category.id")
            database.execSQL("CREATE VIEW `brand_category` AS SELECT category.*, SUM(CASE WHEN brand.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_brand_category ON relation_brand_category.category=category.id LEFT JOIN brand ON brand.id=relation_brand_category.brand GROUP BY category.id")

            // The ?. call skips the reset when no store was passed. The write goes outside SQLite,
            // so a later rollback does not undo it.
            sharedPreferences?.put(AppSystemEntity.AppSystemParam.UserTimeStamp.name, 0) //clear user timestamp data.

            // Set after the last statement so that endTransaction commits, and an exception before
            // this point leaves the transaction to roll back.
            database.setTransactionSuccessful()

            StringBuilder().apply {
                append("Migrating db from ")
                append(startVersion)
                append(" to ")
                append(endVersion)
                append(". Finished success.")
            }
        } catch (e: Exception) {
            // Logged and rethrown; the rollback comes from endTransaction in finally.
            e.extendedLog(TAG, "migrationFrom $startVersion to $endVersion")
            throw e
        } finally {
            // Commits or rolls back depending on whether the success flag was set, on both the
            // normal and the exception path.
            database.endTransaction()

            StringBuilder().apply {
                append("Migrating db from ")
                append(startVersion)
                append(" to ")
                append(endVersion)
                append(". End Transaction.")
            }
        }
        // Only reached when the migration succeeded, since the catch rethrows, and it runs after
        // endTransaction so that SQLite applies it.
        database.execSQL("PRAGMA foreign_keys=ON;")
    }

    companion object {
        /**
         * Tag passed to extendedLog when a step of this migration throws.
         */
        private val TAG = Migration63To64::class.java.simpleName
    }
}
