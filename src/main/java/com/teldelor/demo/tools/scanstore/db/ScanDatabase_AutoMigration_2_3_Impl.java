package com.teldelor.demo.tools.scanstore.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Scan database 2 to 3: the question fields of a scan get their table, the same step as the main
 * database's 62 to 63. 3 to 4 (MigrationScan3To4) then rebuilds it with its unique index.
 */
class ScanDatabase_AutoMigration_2_3_Impl extends Migration {
  public ScanDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `user_scan_question_field` (`parent_id` INTEGER NOT NULL DEFAULT 0, `scan_id` INTEGER DEFAULT NULL, `name` TEXT NOT NULL DEFAULT '', `value` TEXT NOT NULL DEFAULT '', `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parent_id`) REFERENCES `scan_store`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_scan_question_field_id` ON `user_scan_question_field` (`id`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_scan_question_field_parent_id` ON `user_scan_question_field` (`parent_id`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_scan_question_field_name` ON `user_scan_question_field` (`name`)");
  }
}
