/*
 * Binder that carries the in-process PelveVikService to BoundServiceConnection, which casts the
 * IBinder back to this class.
 */
package app.service;

import android.os.Binder;

import net.pelvevik.android.core.PelveVikService;

public final class LocalBinder extends Binder {

    final PelveVikService service;

    public LocalBinder(PelveVikService service) {
        this.service = service;
    }

    PelveVikService getService() {
        return this.service;
    }
}
