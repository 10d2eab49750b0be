package net.pelvevik.android.core.database;

import androidx.room.migration.AutoMigrationSpec;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Post-migration hook for {@link Migration8To9} that does nothing.
 */
final class NoOpCallbackFor9 implements AutoMigrationSpec {
    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }
}
