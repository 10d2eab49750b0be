/*
 * Upgrades the schema from version 53 to 54 by adding message_enable and meeting_enable to
 * visitor, without rebuilding any table. The five category count views are still dropped and
 * recreated around the change, and the AutoMigrationSpecVisitor hook runs last.
 */
package com.teldelor.demo.tools.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import com.teldelor.demo.tools.db.migration.auto.AutoMigrationSpecVisitor;

import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_53_54_Impl extends Migration {
  /**
   * Unlike the two earlier steps, this one uses AutoMigrationSpecVisitor, so that class's
   * onPostMigrate is what runs after the SQL.
   */
  private final AutoMigrationSpec callback = new AutoMigrationSpecVisitor();

  public AppDatabase_AutoMigration_53_54_Impl() {
    super(53, 54);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    // Each DROP VIEW lacks IF EXISTS, so all five views must be present at version 53.
    database.execSQL("DROP VIEW exhibitor_product_category");
    database.execSQL("DROP VIEW exhibitor_product_favorite_category");
    database.execSQL("DROP VIEW product_category");
    database.execSQL("DROP VIEW product_favorite_category");
    database.execSQL("DROP VIEW brand_category");
    // SQLite only allows adding a NOT NULL column if it has a non-null default. Every existing
    // visitor reads 1 here, and new inserts that omit the column also get 1.
    database.execSQL("ALTER TABLE `visitor` ADD COLUMN `message_enable` INTEGER NOT NULL DEFAULT 1");
    database.execSQL("ALTER TABLE `visitor` ADD COLUMN `meeting_enable` INTEGER NOT NULL DEFAULT 1");
    database.execSQL("CREATE VIEW `exhibitor_product_category` AS SELECT category.*, SUM(CASE WHEN exhibitor.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor GROUP BY category.id");
    database.execSQL("CREATE VIEW `exhibitor_product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_connection.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor LEFT JOIN user_connection ON exhibitor.account=user_connection.id GROUP BY category.id");
    database.execSQL("CREATE VIEW `product_category` AS SELECT category.*, SUM(CASE WHEN product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product GROUP BY category.id");
    database.execSQL("CREATE VIEW `product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product LEFT JOIN user_product ON user_product.id=product.id GROUP BY category.id");
    // Recreated with the same SQL as before. brand_category counts the linked brands per category,
    // giving 0 for a category with no brand links.
    database.execSQL("CREATE VIEW `brand_category` AS SELECT category.*, SUM(CASE WHEN brand.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_brand_category ON relation_brand_category.category=category.id LEFT JOIN brand ON brand.id=relation_brand_category.brand GROUP BY category.id");
    callback.onPostMigrate(database);
  }
}
