/*
 * Captures the PelveVikService from the LocalBinder handed over on bind. getService returns null
 * until onServiceConnected runs, and disconnecting leaves the last reference in place.
 */
package app.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import events.EventBus;

import model.Strings;

import net.pelvevik.android.core.PelveVikService;

public final class BoundServiceConnection implements ServiceConnection {

    private PelveVikService service;

    public BoundServiceConnection() {
    }

    public PelveVikService getService() {
        return service;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Assumes a LocalBinder; any other IBinder throws ClassCastException.
        service = ((LocalBinder) binder).getService();
        EventBus.decode("");
        new StringBuilder().insert(0, Strings.decode("")).append(service != null);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
