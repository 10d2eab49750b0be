/*
 * Hand-written Room migration from schema 10 to 11 that runs four SQL statements in order, then
 * calls the post-migrate hook of NoOpCallbackFor11, the spec used by the 10-to-11 auto-migration.
 */
package net.pelvevik.android.core.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import net.pelvevik.android.core.KinesisUploader;

/**
 * Migrates the database from version 10 to 11.
 */
final class Migration10To11 extends Migration {

    private final AutoMigrationSpec callback = new NoOpCallbackFor11();

    public Migration10To11() {
        super(10, 11);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL(KinesisUploader.unscramble(""));
        db.execSQL(KinesisUploader.unscramble(""));
        db.execSQL(KinesisUploader.unscramble(""));
        db.execSQL(KinesisUploader.unscramble(""));
        // Reached only when every statement succeeded; a throwing execSQL leaves migrate before
        // the hook runs.
        callback.onPostMigrate(db);
    }
}
