/*
 * Hands out the beacon, device, region and session DAOs by delegating each getter to the
 * AppDatabase passed in; it holds no other state and builds no DAOs itself.
 */
package app.storage;

import net.pelvevik.android.core.database.AppDatabase;

public final class DaoProvider {
    private final AppDatabase database;

    public DaoProvider(AppDatabase database) {
        this.database = database;
    }

    public BeaconDao getBeaconDao() {
        return database.beaconDao();
    }

    public DeviceDao getDeviceDao() {
        return database.deviceDao();
    }

    public RegionDao getRegionDao() {
        return database.regionDao();
    }

    public SessionDao getSessionDao() {
        return database.sessionDao();
    }
}
