/*
 * Hand-written Room migration from schema 8 to 9. It runs six SQL statements in order, with their
 * text coming alternately from two helpers. It then calls the post-migrate hook of
 * NoOpCallbackFor9, the spec paired with the 8-to-9 auto-migration.
 */
package net.pelvevik.android.core.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import model.EventRecord;
import app.service.CloudLogin;

/**
 * Migrates the database from version 8 to 9.
 */
final class Migration8To9 extends Migration {

    private final AutoMigrationSpec callback = new NoOpCallbackFor9();

    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL(CloudLogin.xorDecode(""));
        db.execSQL(EventRecord.decode(""));
        db.execSQL(CloudLogin.xorDecode(""));
        db.execSQL(EventRecord.decode(""));
        db.execSQL(CloudLogin.xorDecode(""));
        db.execSQL(EventRecord.decode(""));
        callback.onPostMigrate(db);
    }
}
