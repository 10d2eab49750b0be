/*
 * Upgrades the Room database from version 58 to 59 by adding meeting_tag and the
 * user_relation_meeting_tag link table between user meetings and tags. Only new tables and indexes
 * are created, so no existing row is copied or changed; the category views are dropped and
 * recreated around this work, and the spec callback runs last.
 */
package com.teldelor.demo.tools.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import com.teldelor.demo.tools.db.migration.auto.AutoMigrationSpecCommonUser;

import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_58_59_Impl extends Migration {
  private final AutoMigrationSpec callback = new AutoMigrationSpecCommonUser();

  public AppDatabase_AutoMigration_58_59_Impl() {
    super(58, 59);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("DROP VIEW exhibitor_product_category");
    db.execSQL("DROP VIEW exhibitor_product_favorite_category");
    db.execSQL("DROP VIEW product_category");
    db.execSQL("DROP VIEW product_favorite_category");
    db.execSQL("DROP VIEW brand_category");
    // IF NOT EXISTS makes this a no-op when a table with that name is already present, even if its
    // columns differ.
    db.execSQL("CREATE TABLE IF NOT EXISTS `meeting_tag` (`id` INTEGER NOT NULL, `title` TEXT, `type` INTEGER, `image` TEXT, PRIMARY KEY(`id`))");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_meeting_tag_id` ON `meeting_tag` (`id`)");
    // The composite key lets a meeting hold many tags but each pair only once, so inserting the
    // same (meeting, tag) twice fails. Deleting a user_meeting row cascades to its links, and the
    // deferred check lets a link be written before its meeting within one transaction, verified at
    // commit; tag has no foreign key, so a link may name an id absent from meeting_tag.
    db.execSQL("CREATE TABLE IF NOT EXISTS `user_relation_meeting_tag` (`meeting` INTEGER NOT NULL, `tag` INTEGER NOT NULL, PRIMARY KEY(`meeting`, `tag`), FOREIGN KEY(`meeting`) REFERENCES `user_meeting`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_relation_meeting_tag_meeting_tag` ON `user_relation_meeting_tag` (`meeting`, `tag`)");
    // Single-column indexes serve lookups by meeting alone or by tag alone, which the composite
    // index covers only for meeting.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_relation_meeting_tag_meeting` ON `user_relation_meeting_tag` (`meeting`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_relation_meeting_tag_tag` ON `user_relation_meeting_tag` (`tag`)");
    // Recreated exactly as dropped above; none of the views reads the two new tables.
    db.execSQL("CREATE VIEW `exhibitor_product_category` AS SELECT category.*, SUM(CASE WHEN exhibitor.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor GROUP BY category.id");
    db.execSQL("CREATE VIEW `exhibitor_product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_connection.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor LEFT JOIN user_connection ON exhibitor.account=user_connection.id GROUP BY category.id");
    db.execSQL("CREATE VIEW `product_category` AS SELECT category.*, SUM(CASE WHEN product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product GROUP BY category.id");
    db.execSQL("CREATE VIEW `product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product LEFT JOIN user_product ON user_product.id=product.id GROUP BY category.id");
    db.execSQL("CREATE VIEW `brand_category` AS SELECT category.*, SUM(CASE WHEN brand.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_brand_category ON relation_brand_category.category=category.id LEFT JOIN brand ON brand.id=relation_brand_category.brand GROUP BY category.id");
    // Called once the new tables and indexes exist, so the callback can use them.
    callback.onPostMigrate(db);
  }
}
