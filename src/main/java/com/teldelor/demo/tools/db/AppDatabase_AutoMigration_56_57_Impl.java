/*
 * Upgrades the schema from version 56 to 57 by adding the user_meeting_media_info table, whose
 * rows are tied to a user_meeting through a foreign key. No existing table changes, yet the five
 * category count views are still dropped and recreated, and the AutoMigrationSpecUser hook runs
 * last.
 */
package com.teldelor.demo.tools.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import com.teldelor.demo.tools.db.migration.auto.AutoMigrationSpecUser;

import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_56_57_Impl extends Migration {
  /**
   * Spec instance whose onPostMigrate receives the same database once the SQL has succeeded.
   */
  private final AutoMigrationSpec callback = new AutoMigrationSpecUser();

  public AppDatabase_AutoMigration_56_57_Impl() {
    super(56, 57);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    // All five views must exist, because DROP VIEW here has no IF EXISTS.
    database.execSQL("DROP VIEW exhibitor_product_category");
    database.execSQL("DROP VIEW exhibitor_product_favorite_category");
    database.execSQL("DROP VIEW product_category");
    database.execSQL("DROP VIEW product_favorite_category");
    database.execSQL("DROP VIEW brand_category");
    // Rows are keyed by the pair (meeting_id, id), so media id 1 may appear under both meeting 7
    // and meeting 8. ON DELETE CASCADE removes a meeting's media when the meeting is deleted.
    // DEFERRABLE INITIALLY DEFERRED postpones the check to commit, so within one transaction a
    // media row may be inserted before its meeting. SQLite applies this only when foreign key
    // enforcement is on.
    database.execSQL("CREATE TABLE IF NOT EXISTS `user_meeting_media_info` (`meeting_id` INTEGER NOT NULL, `id` INTEGER NOT NULL DEFAULT 0, `url` TEXT DEFAULT NULL, `title` TEXT DEFAULT NULL, `format` TEXT DEFAULT NULL, `size` INTEGER NOT NULL DEFAULT 0, `create_timestamp` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`meeting_id`, `id`), FOREIGN KEY(`meeting_id`) REFERENCES `user_meeting`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_meeting_media_info_meeting_id_id` ON `user_meeting_media_info` (`meeting_id`, `id`)");
    // Separate indexes on meeting_id and on id back lookups by either column alone.
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_media_info_meeting_id` ON `user_meeting_media_info` (`meeting_id`)");
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_media_info_id` ON `user_meeting_media_info` (`id`)");
    database.execSQL("CREATE VIEW `exhibitor_product_category` AS SELECT category.*, SUM(CASE WHEN exhibitor.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor GROUP BY category.id");
    database.execSQL("CREATE VIEW `exhibitor_product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_connection.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor LEFT JOIN user_connection ON exhibitor.account=user_connection.id GROUP BY category.id");
    database.execSQL("CREATE VIEW `product_category` AS SELECT category.*, SUM(CASE WHEN product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product GROUP BY category.id");
    database.execSQL("CREATE VIEW `product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product LEFT JOIN user_product ON user_product.id=product.id GROUP BY category.id");
    database.execSQL("CREATE VIEW `brand_category` AS SELECT category.*, SUM(CASE WHEN brand.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_brand_category ON relation_brand_category.category=category.id LEFT JOIN brand ON brand.id=relation_brand_category.brand GROUP BY category.id");
    // Runs after the views are recreated, so the hook sees the full version 57 schema.
    callback.onPostMigrate(database);
  }
}
