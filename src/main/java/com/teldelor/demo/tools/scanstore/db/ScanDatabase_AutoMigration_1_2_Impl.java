/*
 * Rebuilds scan_store with SQLite's copy-and-rename sequence, because ALTER TABLE cannot change a
 * column's key definition. It creates the target table, copies the rows, drops the old table,
 * renames the new one, and then creates the indexes on the final name.
 */
package com.teldelor.demo.tools.scanstore.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Scan database 1 to 2: scan_store is rebuilt so that id is an AUTOINCREMENT primary key, the
 * same step as the main database's 60 to 61.
 */
class ScanDatabase_AutoMigration_1_2_Impl extends Migration {
  public ScanDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_scan_store` (`event` INTEGER NOT NULL, `place` INTEGER NOT NULL, `user` INTEGER NOT NULL, `token` TEXT NOT NULL, `scan_id` INTEGER DEFAULT NULL, `time` INTEGER NOT NULL, `account` INTEGER NOT NULL, `barcode` TEXT NOT NULL, `hot` INTEGER NOT NULL DEFAULT 0, `statusNew` INTEGER DEFAULT NULL, `note` TEXT DEFAULT NULL, `contacted` INTEGER DEFAULT NULL, `category` INTEGER NOT NULL DEFAULT 0, `lead` INTEGER NOT NULL DEFAULT 0, `file` TEXT DEFAULT NULL, `sendProgress` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    // Columns are named on both sides, so the copy does not depend on column order, and each row
    // keeps its id.
    db.execSQL("INSERT INTO `_new_scan_store` (`note`,`contacted`,`hot`,`lead`,`token`,`file`,`statusNew`,`sendProgress`,`place`,`scan_id`,`time`,`id`,`event`,`category`,`user`,`barcode`,`account`) SELECT `note`,`contacted`,`hot`,`lead`,`token`,`file`,`statusNew`,`sendProgress`,`place`,`scan_id`,`time`,`id`,`event`,`category`,`user`,`barcode`,`account` FROM `scan_store`");
    db.execSQL("DROP TABLE `scan_store`");
    db.execSQL("ALTER TABLE `_new_scan_store` RENAME TO `scan_store`");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_scan_store_id` ON `scan_store` (`id`)");
    // This unique index spans event, user, time, account and barcode; creating it fails if the
    // copied rows hold two scans that share all five.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_scan_store_event_user_time_account_barcode` ON `scan_store` (`event`, `user`, `time`, `account`, `barcode`)");
  }
}
