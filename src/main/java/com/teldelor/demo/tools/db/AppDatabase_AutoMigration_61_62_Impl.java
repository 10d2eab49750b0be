/*
 * Upgrades the Room database from version 61 to 62 by adding nullable image columns to visitor,
 * sponsor and session and rebuilding product with a new logo column. The views that join product
 * are dropped first and recreated after the rebuild so they bind to the new table; the spec
 * callback runs last.
 */
package com.teldelor.demo.tools.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import com.teldelor.demo.tools.db.migration.auto.AutoMigrationSpecCommon;

import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_61_62_Impl extends Migration {
  private final AutoMigrationSpec callback = new AutoMigrationSpecCommon();

  public AppDatabase_AutoMigration_61_62_Impl() {
    super(61, 62);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("DROP VIEW exhibitor_product_category");
    db.execSQL("DROP VIEW exhibitor_product_favorite_category");
    db.execSQL("DROP VIEW product_category");
    db.execSQL("DROP VIEW product_favorite_category");
    db.execSQL("DROP VIEW brand_category");
    // ADD COLUMN with DEFAULT NULL needs no table copy and leaves every existing visitor, sponsor
    // and session row with a NULL value.
    db.execSQL("ALTER TABLE `visitor` ADD COLUMN `photo` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `sponsor` ADD COLUMN `logo` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `session` ADD COLUMN `logo` TEXT DEFAULT NULL");
    // Apart from the added logo column, the column list matches the ten columns copied below, with
    // signature defaulting to '0' only for rows inserted later.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_product` (`id` INTEGER NOT NULL, `exhibitor` INTEGER DEFAULT NULL, `title` TEXT DEFAULT NULL, `description` TEXT DEFAULT NULL, `video_type` INTEGER DEFAULT NULL, `video_embed` TEXT DEFAULT NULL, `video_url` TEXT DEFAULT NULL, `slug` TEXT DEFAULT NULL, `is_sponsored` INTEGER NOT NULL DEFAULT 0, `logo` TEXT DEFAULT NULL, `signature` TEXT NOT NULL DEFAULT '0', PRIMARY KEY(`id`))");
    // Ten of the eleven columns are copied; logo is absent from the list, so every existing
    // product gets logo NULL, while is_sponsored keeps the value it has held since version 60.
    db.execSQL("INSERT INTO `_new_product` (`video_url`,`exhibitor`,`signature`,`description`,`is_sponsored`,`id`,`video_embed`,`title`,`slug`,`video_type`) SELECT `video_url`,`exhibitor`,`signature`,`description`,`is_sponsored`,`id`,`video_embed`,`title`,`slug`,`video_type` FROM `product`");
    // Dropping product removes its indexes, so the four below are recreated on the renamed table;
    // title, slug and exhibitor stay non-unique, allowing repeated values.
    db.execSQL("DROP TABLE `product`");
    db.execSQL("ALTER TABLE `_new_product` RENAME TO `product`");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_id` ON `product` (`id`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_exhibitor` ON `product` (`exhibitor`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_title` ON `product` (`title`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_slug` ON `product` (`slug`)");
    db.execSQL("CREATE VIEW `exhibitor_product_category` AS SELECT category.*, SUM(CASE WHEN exhibitor.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor GROUP BY category.id");
    db.execSQL("CREATE VIEW `exhibitor_product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_connection.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor LEFT JOIN user_connection ON exhibitor.account=user_connection.id GROUP BY category.id");
    // product_category and product_favorite_category join product, so they are created only after
    // the rename, once the name refers to the rebuilt table.
    db.execSQL("CREATE VIEW `product_category` AS SELECT category.*, SUM(CASE WHEN product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product GROUP BY category.id");
    db.execSQL("CREATE VIEW `product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product LEFT JOIN user_product ON user_product.id=product.id GROUP BY category.id");
    db.execSQL("CREATE VIEW `brand_category` AS SELECT category.*, SUM(CASE WHEN brand.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_brand_category ON relation_brand_category.category=category.id LEFT JOIN brand ON brand.id=relation_brand_category.brand GROUP BY category.id");
    // Runs last, after the added columns, the rebuilt product table and all five views are in
    // place.
    callback.onPostMigrate(db);
  }
}
