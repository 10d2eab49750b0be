/*
 * Upgrades the Room database from version 59 to 60 by adding an is_sponsored flag to product, with
 * the category views dropped beforehand, recreated afterwards and the spec callback run last.
 */
package com.teldelor.demo.tools.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import com.teldelor.demo.tools.db.migration.auto.AutoMigrationSpecCommon;

import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_59_60_Impl extends Migration {
  private final AutoMigrationSpec callback = new AutoMigrationSpecCommon();

  public AppDatabase_AutoMigration_59_60_Impl() {
    super(59, 60);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    // The views read from product, so they are taken down before product changes and rebuilt from
    // the same SQL afterwards; a missing view makes DROP VIEW throw.
    db.execSQL("DROP VIEW exhibitor_product_category");
    db.execSQL("DROP VIEW exhibitor_product_favorite_category");
    db.execSQL("DROP VIEW product_category");
    db.execSQL("DROP VIEW product_favorite_category");
    db.execSQL("DROP VIEW brand_category");
    // SQLite accepts a NOT NULL column in ADD COLUMN only with a non-null default, so every
    // existing product row reads 0; the 61-to-62 step copies this value forward.
    db.execSQL("ALTER TABLE `product` ADD COLUMN `is_sponsored` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("CREATE VIEW `exhibitor_product_category` AS SELECT category.*, SUM(CASE WHEN exhibitor.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor GROUP BY category.id");
    db.execSQL("CREATE VIEW `exhibitor_product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_connection.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor LEFT JOIN user_connection ON exhibitor.account=user_connection.id GROUP BY category.id");
    // Selects only category columns plus the count, so the new product column does not change this
    // view's output.
    db.execSQL("CREATE VIEW `product_category` AS SELECT category.*, SUM(CASE WHEN product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product GROUP BY category.id");
    db.execSQL("CREATE VIEW `product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product LEFT JOIN user_product ON user_product.id=product.id GROUP BY category.id");
    db.execSQL("CREATE VIEW `brand_category` AS SELECT category.*, SUM(CASE WHEN brand.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_brand_category ON relation_brand_category.category=category.id LEFT JOIN brand ON brand.id=relation_brand_category.brand GROUP BY category.id");
    // Runs once the column and all five views are back in place.
    callback.onPostMigrate(db);
  }
}
