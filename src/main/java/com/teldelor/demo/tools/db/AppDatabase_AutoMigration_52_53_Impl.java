/*
 * Upgrades the schema from version 52 to 53 by rebuilding the sponsor table to add weight_product
 * and by recreating its four indexes. The five category count views are dropped before the rebuild
 * and recreated with the same definitions afterwards. The spec's post-migration hook then runs on
 * the final schema.
 */
package com.teldelor.demo.tools.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import com.teldelor.demo.tools.db.migration.auto.AutoMigrationSpecCommon;

import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_52_53_Impl extends Migration {
  /**
   * Its onPostMigrate runs last, after the views are back.
   */
  private final AutoMigrationSpec callback = new AutoMigrationSpecCommon();

  public AppDatabase_AutoMigration_52_53_Impl() {
    // Room chains migrations by these numbers, so this step follows the 51 to 52 one when an
    // upgrade crosses both.
    super(52, 53);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    database.execSQL("DROP VIEW exhibitor_product_category");
    database.execSQL("DROP VIEW exhibitor_product_favorite_category");
    database.execSQL("DROP VIEW product_category");
    database.execSQL("DROP VIEW product_favorite_category");
    database.execSQL("DROP VIEW brand_category");
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_sponsor` (`id` INTEGER NOT NULL, `title` TEXT DEFAULT NULL, `website` TEXT DEFAULT NULL, `exhibitor` INTEGER DEFAULT NULL, `partner` INTEGER NOT NULL DEFAULT 0, `enabled` INTEGER NOT NULL DEFAULT 0, `search_mark` INTEGER NOT NULL DEFAULT 0, `weight` INTEGER NOT NULL DEFAULT 0, `weight_product` INTEGER NOT NULL DEFAULT 0, `signature` TEXT NOT NULL DEFAULT '0', PRIMARY KEY(`id`))");
    // weight_product is left out of the copy and starts at 0 for every existing sponsor. A NULL in
    // any copied NOT NULL column, such as partner or signature, aborts the INSERT.
    database.execSQL("INSERT INTO `_new_sponsor` (`website`,`exhibitor`,`partner`,`signature`,`weight`,`id`,`title`,`search_mark`,`enabled`) SELECT `website`,`exhibitor`,`partner`,`signature`,`weight`,`id`,`title`,`search_mark`,`enabled` FROM `sponsor`");
    // The old table is dropped only after the copy, so a failed INSERT leaves sponsor in place.
    database.execSQL("DROP TABLE `sponsor`");
    database.execSQL("ALTER TABLE `_new_sponsor` RENAME TO `sponsor`");
    // The old indexes went with the dropped table. These four statements recreate the unique id
    // index and the plain lookups on title, website and exhibitor.
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sponsor_id` ON `sponsor` (`id`)");
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_sponsor_title` ON `sponsor` (`title`)");
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_sponsor_website` ON `sponsor` (`website`)");
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_sponsor_exhibitor` ON `sponsor` (`exhibitor`)");
    database.execSQL("CREATE VIEW `exhibitor_product_category` AS SELECT category.*, SUM(CASE WHEN exhibitor.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor GROUP BY category.id");
    // items counts the exhibitors in the category whose account matches a user_connection row. For
    // example, three linked exhibitors with two matching connections give items 2.
    database.execSQL("CREATE VIEW `exhibitor_product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_connection.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor LEFT JOIN user_connection ON exhibitor.account=user_connection.id GROUP BY category.id");
    database.execSQL("CREATE VIEW `product_category` AS SELECT category.*, SUM(CASE WHEN product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product GROUP BY category.id");
    database.execSQL("CREATE VIEW `product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product LEFT JOIN user_product ON user_product.id=product.id GROUP BY category.id");
    database.execSQL("CREATE VIEW `brand_category` AS SELECT category.*, SUM(CASE WHEN brand.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_brand_category ON relation_brand_category.category=category.id LEFT JOIN brand ON brand.id=relation_brand_category.brand GROUP BY category.id");
    callback.onPostMigrate(database);
  }
}
