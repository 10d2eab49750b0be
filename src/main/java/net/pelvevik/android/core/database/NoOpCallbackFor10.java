package net.pelvevik.android.core.database;

import androidx.room.migration.AutoMigrationSpec;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Post-migration hook for {@link Migration9To10} that does nothing.
 */
final class NoOpCallbackFor10 implements AutoMigrationSpec {
    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }
}
