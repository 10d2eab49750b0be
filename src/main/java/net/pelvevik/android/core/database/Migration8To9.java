package net.pelvevik.android.core.database;

import b3.a_2;
import b3.b_2;

import e3.i_2;

import model.EventRecord;
import app.service.CloudLogin;

/**
 * Migrates the database from version 8 to 9.
 */
final class Migration8To9 extends b_2 {

    private final a_2 callback = new NoOpCallbackFor9();

    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public void migrate(i_2 db) {
        db.G(CloudLogin.xorDecode(""));
        db.G(EventRecord.decode(""));
        db.G(CloudLogin.xorDecode(""));
        db.G(EventRecord.decode(""));
        db.G(CloudLogin.xorDecode(""));
        db.G(EventRecord.decode(""));
        callback.onPostMigrate(db);
    }
}
