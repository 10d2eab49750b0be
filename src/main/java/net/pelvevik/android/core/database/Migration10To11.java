package net.pelvevik.android.core.database;

import b3.a_2;
import b3.b_2;

import e3.i_2;

import net.pelvevik.android.core.KinesisUploader;

/**
 * Migrates the database from version 10 to 11.
 */
final class Migration10To11 extends b_2 {

    private final a_2 callback = new NoOpCallbackFor11();

    public Migration10To11() {
        super(10, 11);
    }

    @Override
    public void migrate(i_2 db) {
        db.G(KinesisUploader.unscramble(""));
        db.G(KinesisUploader.unscramble(""));
        db.G(KinesisUploader.unscramble(""));
        db.G(KinesisUploader.unscramble(""));
        callback.onPostMigrate(db);
    }
}
