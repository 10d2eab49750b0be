/*
 * Upgrades the schema from version 54 to 55. It creates user_session_in_my_basket and rebuilds
 * user_session_basket with session as its primary key. As in the neighbouring steps, the five
 * category count views are dropped before and recreated after, and the AutoMigration54to55
 * post-migration hook runs on the finished schema.
 */
package com.teldelor.demo.tools.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import com.teldelor.demo.tools.db.migration.auto.AutoMigration54to55;

import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_54_55_Impl extends Migration {
  /**
   * The hook object is built along with the migration and is called once, as the last step of
   * migrate.
   */
  private final AutoMigrationSpec callback = new AutoMigration54to55();

  public AppDatabase_AutoMigration_54_55_Impl() {
    super(54, 55);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    database.execSQL("DROP VIEW exhibitor_product_category");
    database.execSQL("DROP VIEW exhibitor_product_favorite_category");
    database.execSQL("DROP VIEW product_category");
    database.execSQL("DROP VIEW product_favorite_category");
    database.execSQL("DROP VIEW brand_category");
    // IF NOT EXISTS only matters if a table of this name is already there. basket_status is the
    // one column here that may hold NULL.
    database.execSQL("CREATE TABLE IF NOT EXISTS `user_session_in_my_basket` (`id` INTEGER NOT NULL, `basket_status` INTEGER, PRIMARY KEY(`id`))");
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_session_in_my_basket_id` ON `user_session_in_my_basket` (`id`)");
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_user_session_basket` (`event_id` INTEGER NOT NULL DEFAULT 0, `account_id` INTEGER NOT NULL DEFAULT 0, `session` INTEGER NOT NULL DEFAULT 0, `update_timestamp` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`session`))");
    // Only the four named columns are copied, so any other column of the old table is not carried
    // over. Old rows sharing a session value would break the primary key and abort this INSERT,
    // leaving the old table in place.
    database.execSQL("INSERT INTO `_new_user_session_basket` (`event_id`,`account_id`,`update_timestamp`,`session`) SELECT `event_id`,`account_id`,`update_timestamp`,`session` FROM `user_session_basket`");
    database.execSQL("DROP TABLE `user_session_basket`");
    // The rename comes after the old table is dropped, so the name is free, and
    // user_session_basket then holds the new layout.
    database.execSQL("ALTER TABLE `_new_user_session_basket` RENAME TO `user_session_basket`");
    // The index on session is recreated because the drop removed the old one.
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_session_basket_session` ON `user_session_basket` (`session`)");
    database.execSQL("CREATE VIEW `exhibitor_product_category` AS SELECT category.*, SUM(CASE WHEN exhibitor.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor GROUP BY category.id");
    database.execSQL("CREATE VIEW `exhibitor_product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_connection.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor LEFT JOIN user_connection ON exhibitor.account=user_connection.id GROUP BY category.id");
    database.execSQL("CREATE VIEW `product_category` AS SELECT category.*, SUM(CASE WHEN product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product GROUP BY category.id");
    database.execSQL("CREATE VIEW `product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product LEFT JOIN user_product ON user_product.id=product.id GROUP BY category.id");
    // The views come back only after both tables are settled, with definitions identical to the
    // ones dropped.
    database.execSQL("CREATE VIEW `brand_category` AS SELECT category.*, SUM(CASE WHEN brand.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_brand_category ON relation_brand_category.category=category.id LEFT JOIN brand ON brand.id=relation_brand_category.brand GROUP BY category.id");
    callback.onPostMigrate(database);
  }
}
