/*
 * Upgrades the Room database from version 57 to 58 by rebuilding user_meeting_media_info with
 * download-tracking columns and a cascading foreign key to user_meeting. The five category views
 * are dropped before the table work and recreated afterwards from unchanged SQL, and the spec
 * callback runs last.
 */
package com.teldelor.demo.tools.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;

import com.teldelor.demo.tools.db.migration.auto.AutoMigrationSpecUser;

import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_57_58_Impl extends Migration {
  private final AutoMigrationSpec callback = new AutoMigrationSpecUser();

  public AppDatabase_AutoMigration_57_58_Impl() {
    super(57, 58);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    // DROP VIEW has no IF EXISTS, so a database missing any of these views throws here before any
    // table is touched.
    db.execSQL("DROP VIEW exhibitor_product_category");
    db.execSQL("DROP VIEW exhibitor_product_favorite_category");
    db.execSQL("DROP VIEW product_category");
    db.execSQL("DROP VIEW product_favorite_category");
    db.execSQL("DROP VIEW brand_category");
    // SQLite cannot add a foreign key or change a primary key in place, so the table is rebuilt
    // under a temporary name and swapped in.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_user_meeting_media_info` (`meeting_id` INTEGER NOT NULL, `id` INTEGER NOT NULL DEFAULT 0, `url` TEXT DEFAULT NULL, `title` TEXT DEFAULT NULL, `format` TEXT DEFAULT NULL, `size` INTEGER NOT NULL DEFAULT 0, `create_timestamp` INTEGER NOT NULL DEFAULT 0, `state` TEXT NOT NULL DEFAULT '0', `download_id` INTEGER DEFAULT NULL, `download_uri` TEXT DEFAULT NULL, `local_uri` TEXT DEFAULT NULL, `status_id` INTEGER DEFAULT NULL, `reason_id` INTEGER DEFAULT NULL, PRIMARY KEY(`meeting_id`, `id`), FOREIGN KEY(`meeting_id`) REFERENCES `user_meeting`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
    // Only seven columns exist in version 57 and only those are copied; the rest take their
    // defaults, so each old row arrives with state '0' and download_id, download_uri, local_uri,
    // status_id and reason_id all NULL.
    db.execSQL("INSERT INTO `_new_user_meeting_media_info` (`meeting_id`,`format`,`title`,`url`,`size`,`create_timestamp`,`id`) SELECT `meeting_id`,`format`,`title`,`url`,`size`,`create_timestamp`,`id` FROM `user_meeting_media_info`");
    // Dropping the old table also drops its indexes, which is why every index is created again
    // after the rename.
    db.execSQL("DROP TABLE `user_meeting_media_info`");
    db.execSQL("ALTER TABLE `_new_user_meeting_media_info` RENAME TO `user_meeting_media_info`");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_meeting_media_info_meeting_id_id` ON `user_meeting_media_info` (`meeting_id`, `id`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_media_info_meeting_id` ON `user_meeting_media_info` (`meeting_id`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_media_info_id` ON `user_meeting_media_info` (`id`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_media_info_download_id` ON `user_meeting_media_info` (`download_id`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_media_info_download_uri` ON `user_meeting_media_info` (`download_uri`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_media_info_local_uri` ON `user_meeting_media_info` (`local_uri`)");
    // Throws if any copied meeting_id has no matching user_meeting row, failing the upgrade
    // instead of keeping orphaned media rows.
    DBUtil.foreignKeyCheck(db, "user_meeting_media_info");
    // Each view gives one row per category; the LEFT JOINs keep unlinked categories, whose single
    // NULL-joined row sums to 0, while a category linked to three exhibitors gets items = 3.
    db.execSQL("CREATE VIEW `exhibitor_product_category` AS SELECT category.*, SUM(CASE WHEN exhibitor.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor GROUP BY category.id");
    db.execSQL("CREATE VIEW `exhibitor_product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_connection.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor LEFT JOIN user_connection ON exhibitor.account=user_connection.id GROUP BY category.id");
    db.execSQL("CREATE VIEW `product_category` AS SELECT category.*, SUM(CASE WHEN product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product GROUP BY category.id");
    db.execSQL("CREATE VIEW `product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product LEFT JOIN user_product ON user_product.id=product.id GROUP BY category.id");
    db.execSQL("CREATE VIEW `brand_category` AS SELECT category.*, SUM(CASE WHEN brand.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_brand_category ON relation_brand_category.category=category.id LEFT JOIN brand ON brand.id=relation_brand_category.brand GROUP BY category.id");
    // Runs after every schema change above, so the callback sees the finished version-58 tables
    // and views.
    callback.onPostMigrate(db);
  }
}
