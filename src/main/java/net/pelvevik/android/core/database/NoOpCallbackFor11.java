package net.pelvevik.android.core.database;

import androidx.room.migration.AutoMigrationSpec;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Post-migration hook for {@link Migration10To11} that does nothing.
 */
final class NoOpCallbackFor11 implements AutoMigrationSpec {
    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }
}
