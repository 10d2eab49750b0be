/*
 * Upgrades the database from schema 62 to 63: it drops five category views, adds the
 * user_scan_question_field table with three indexes, re-creates the same five views and then calls
 * a post-migration hook. The views are dropped first and rebuilt after the table work, so each
 * view is compiled against the finished schema. The hook runs only if every statement before it
 * succeeded.
 */
package com.teldelor.demo.tools.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.teldelor.demo.tools.db.migration.auto.AutoMigrationSpecUser;

class AppDatabase_AutoMigration_62_63_Impl extends Migration {
    /**
     * Hook whose onPostMigrate is called as the last step of migrate.
     */
    private final AutoMigrationSpec callback = new AutoMigrationSpecUser();

    public AppDatabase_AutoMigration_62_63_Impl() {
        super(62, 63);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // DROP VIEW has no IF EXISTS, so each of the five views must exist at version 62 or the
        // migration stops with an error here.
        database.execSQL("DROP VIEW exhibitor_product_category");
        database.execSQL("DROP VIEW exhibitor_product_favorite_category");
        database.execSQL("DROP VIEW product_category");
        database.execSQL("DROP VIEW product_favorite_category");
        database.execSQL("DROP VIEW brand_category");
        // Deleting a scan_store row also removes its question fields, and the foreign key is
        // checked when the transaction commits rather than after each statement.
        database.execSQL("CREATE TABLE IF NOT EXISTS `user_scan_question_field` (`parent_id` INTEGER NOT NULL DEFAULT 0, `scan_id` INTEGER DEFAULT NULL, `name` TEXT NOT NULL DEFAULT '', `value` TEXT NOT NULL DEFAULT '', `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parent_id`) REFERENCES `scan_store`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_scan_question_field_id` ON `user_scan_question_field` (`id`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_user_scan_question_field_parent_id` ON `user_scan_question_field` (`parent_id`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_user_scan_question_field_name` ON `user_scan_question_field` (`name`)");
        // Each view lists every category with an items count. The LEFT JOINs keep categories that
        // have no matches, and the CASE adds 1 only when the joined row exists. A category with
        // three relation rows, two of which point at existing exhibitors, gets 2; a category with
        // no relation rows gets 0.
        database.execSQL("CREATE VIEW `exhibitor_product_category` AS SELECT category.*, SUM(CASE WHEN exhibitor.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor GROUP BY category.id");
        database.execSQL("CREATE VIEW `exhibitor_product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_connection.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor LEFT JOIN user_connection ON exhibitor.account=user_connection.id GROUP BY category.id");
        database.execSQL("CREATE VIEW `product_category` AS SELECT category.*, SUM(CASE WHEN product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product GROUP BY category.id");
        database.execSQL("CREATE VIEW `product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product LEFT JOIN user_product ON user_product.id=product.id GROUP BY category.id");
        database.execSQL("CREATE VIEW `brand_category` AS SELECT category.*, SUM(CASE WHEN brand.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_brand_category ON relation_brand_category.category=category.id LEFT JOIN brand ON brand.id=relation_brand_category.brand GROUP BY category.id");
        callback.onPostMigrate(database);
    }
}
