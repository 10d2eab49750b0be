/*
 * Hand-written Room migration from schema 9 to 10 that executes one SQL statement, then runs the
 * post-migrate hook of NoOpCallbackFor10, the spec used by the 9-to-10 auto-migration.
 */
package net.pelvevik.android.core.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.service.Measurement;

/**
 * Migrates the database from version 9 to 10.
 */
final class Migration9To10 extends Migration {

    private final AutoMigrationSpec callback = new NoOpCallbackFor10();

    public Migration9To10() {
        super(9, 10);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL(Measurement.xorDecode(""));
        callback.onPostMigrate(db);
    }
}
