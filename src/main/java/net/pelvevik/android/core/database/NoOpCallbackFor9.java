package net.pelvevik.android.core.database;

import b3.a_2;

import e3.i_2;

/**
 * Post-migration hook for {@link Migration8To9} that does nothing.
 */
final class NoOpCallbackFor9 implements a_2 {
    @Override
    public void onPostMigrate(i_2 db) {
    }
}
