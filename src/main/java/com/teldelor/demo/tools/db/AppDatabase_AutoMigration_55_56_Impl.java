/*
 * Upgrades the schema from version 55 to 56. It drops user_session_in_my_basket, adds an id column
 * to user_session_basket, and rebuilds user_session_bought keyed on session. The five category
 * count views are dropped first and recreated last, after which the AutoMigration55to56
 * post-migration hook runs.
 */
package com.teldelor.demo.tools.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import com.teldelor.demo.tools.db.migration.auto.AutoMigration55to56;

import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_55_56_Impl extends Migration {
  /**
   * Called after the views are recreated, so it works against the version 56 schema.
   */
  private final AutoMigrationSpec callback = new AutoMigration55to56();

  public AppDatabase_AutoMigration_55_56_Impl() {
    super(55, 56);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    database.execSQL("DROP VIEW exhibitor_product_category");
    database.execSQL("DROP VIEW exhibitor_product_favorite_category");
    database.execSQL("DROP VIEW product_category");
    database.execSQL("DROP VIEW product_favorite_category");
    database.execSQL("DROP VIEW brand_category");
    // There is no IF EXISTS, so this relies on the table created by the 54 to 55 step still being
    // present; its rows are discarded.
    database.execSQL("DROP TABLE `user_session_in_my_basket`");
    // Every existing basket row gets id 0, since the column is added NOT NULL with default 0. A
    // row with session 12 reads id 0 until something writes it.
    database.execSQL("ALTER TABLE `user_session_basket` ADD COLUMN `id` INTEGER NOT NULL DEFAULT 0");
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_user_session_bought` (`id` INTEGER NOT NULL DEFAULT 0, `session` INTEGER NOT NULL DEFAULT 0, `price` REAL DEFAULT NULL, `tax` REAL DEFAULT NULL, `discount` REAL DEFAULT NULL, `discountId` INTEGER DEFAULT NULL, `paymentStatus` INTEGER DEFAULT NULL, `paymentMethod` INTEGER DEFAULT NULL, PRIMARY KEY(`session`))");
    // All eight columns of the new table are filled from the old one, so no default is used for
    // existing rows. Two old rows with the same session would violate the primary key and abort
    // the INSERT.
    database.execSQL("INSERT INTO `_new_user_session_bought` (`session`,`price`,`discount`,`paymentMethod`,`tax`,`id`,`discountId`,`paymentStatus`) SELECT `session`,`price`,`discount`,`paymentMethod`,`tax`,`id`,`discountId`,`paymentStatus` FROM `user_session_bought`");
    database.execSQL("DROP TABLE `user_session_bought`");
    database.execSQL("ALTER TABLE `_new_user_session_bought` RENAME TO `user_session_bought`");
    // Recreated because dropping user_session_bought removed its indexes.
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_session_bought_session` ON `user_session_bought` (`session`)");
    database.execSQL("CREATE VIEW `exhibitor_product_category` AS SELECT category.*, SUM(CASE WHEN exhibitor.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor GROUP BY category.id");
    database.execSQL("CREATE VIEW `exhibitor_product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_connection.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor LEFT JOIN user_connection ON exhibitor.account=user_connection.id GROUP BY category.id");
    database.execSQL("CREATE VIEW `product_category` AS SELECT category.*, SUM(CASE WHEN product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product GROUP BY category.id");
    database.execSQL("CREATE VIEW `product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product LEFT JOIN user_product ON user_product.id=product.id GROUP BY category.id");
    // Same definition as the one dropped above: for each category, items is the count of joined
    // rows with an existing brand.
    database.execSQL("CREATE VIEW `brand_category` AS SELECT category.*, SUM(CASE WHEN brand.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_brand_category ON relation_brand_category.category=category.id LEFT JOIN brand ON brand.id=relation_brand_category.brand GROUP BY category.id");
    callback.onPostMigrate(database);
  }
}
