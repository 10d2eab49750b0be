/*
 * Room migration between the versions given to the constructor that runs one SQL statement, taken
 * from Strings.decode, on the database.
 */
package net.pelvevik.android.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import model.Strings;

final class SchemaMigration extends Migration {

    SchemaMigration(int startVersion, int endVersion){
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL(Strings.decode(""));
    }
}
