package net.pelvevik.android.core.database;

import b3.a_2;
import b3.b_2;

import e3.i_2;

import app.service.Measurement;

/**
 * Migrates the database from version 9 to 10.
 */
final class Migration9To10 extends b_2 {

    private final a_2 callback = new NoOpCallbackFor10();

    public Migration9To10() {
        super(9, 10);
    }

    @Override
    public void migrate(i_2 db) {
        db.G(Measurement.xorDecode(""));
        callback.onPostMigrate(db);
    }
}
