/*
 * Upgrades the schema from version 51 to 52 by rebuilding visitor_category with a new
 * disable_front_list column. Five category count views are dropped first and recreated unchanged
 * at the end, so none of them exists while tables are dropped or renamed. The spec's
 * post-migration hook then runs on the finished schema.
 */
package com.teldelor.demo.tools.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import com.teldelor.demo.tools.db.migration.auto.AutoMigrationSpecCommon;

import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_51_52_Impl extends Migration {
  /**
   * Its onPostMigrate is called only after every statement below has succeeded.
   */
  private final AutoMigrationSpec callback = new AutoMigrationSpecCommon();

  public AppDatabase_AutoMigration_51_52_Impl() {
    super(51, 52);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    // There is no IF EXISTS here, so each of the five views must exist at version 51; otherwise
    // execSQL throws and the migration stops.
    database.execSQL("DROP VIEW exhibitor_product_category");
    database.execSQL("DROP VIEW exhibitor_product_favorite_category");
    database.execSQL("DROP VIEW product_category");
    database.execSQL("DROP VIEW product_favorite_category");
    database.execSQL("DROP VIEW brand_category");
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_visitor_category` (`id` INTEGER NOT NULL, `title` TEXT DEFAULT NULL, `hide_meetings` INTEGER NOT NULL DEFAULT 0, `hide_matchmaking` INTEGER NOT NULL DEFAULT 0, `hide_delegates` INTEGER NOT NULL DEFAULT 0, `enable_table_meetings` INTEGER NOT NULL DEFAULT 0, `disable_front_list` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
    // Only the listed columns are copied, and disable_front_list takes its default. An old row
    // with id 4 and hide_meetings 1 arrives as id 4, hide_meetings 1, disable_front_list 0. Two
    // old rows sharing an id would make this INSERT fail on the new primary key.
    database.execSQL("INSERT INTO `_new_visitor_category` (`enable_table_meetings`,`hide_meetings`,`id`,`title`,`hide_delegates`,`hide_matchmaking`) SELECT `enable_table_meetings`,`hide_meetings`,`id`,`title`,`hide_delegates`,`hide_matchmaking` FROM `visitor_category`");
    database.execSQL("DROP TABLE `visitor_category`");
    database.execSQL("ALTER TABLE `_new_visitor_category` RENAME TO `visitor_category`");
    // Dropping the old table removed its indexes, so the unique index on id is built again on the
    // renamed table.
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_visitor_category_id` ON `visitor_category` (`id`)");
    // For each category, items counts the joined rows whose exhibitor exists. A category with no
    // links still keeps one row through the LEFT JOINs, with a NULL exhibitor, so its items is 0.
    database.execSQL("CREATE VIEW `exhibitor_product_category` AS SELECT category.*, SUM(CASE WHEN exhibitor.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor GROUP BY category.id");
    database.execSQL("CREATE VIEW `exhibitor_product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_connection.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor LEFT JOIN user_connection ON exhibitor.account=user_connection.id GROUP BY category.id");
    database.execSQL("CREATE VIEW `product_category` AS SELECT category.*, SUM(CASE WHEN product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product GROUP BY category.id");
    database.execSQL("CREATE VIEW `product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product LEFT JOIN user_product ON user_product.id=product.id GROUP BY category.id");
    database.execSQL("CREATE VIEW `brand_category` AS SELECT category.*, SUM(CASE WHEN brand.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_brand_category ON relation_brand_category.category=category.id LEFT JOIN brand ON brand.id=relation_brand_category.brand GROUP BY category.id");
    callback.onPostMigrate(database);
  }
}
