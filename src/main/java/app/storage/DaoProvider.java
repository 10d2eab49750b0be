package app.storage;

import net.pelvevik.android.core.database.AppDatabase;

public final class DaoProvider {
    private final AppDatabase database;

    public DaoProvider(AppDatabase database) {
        this.database = database;
    }

    public BeaconDao getBeaconDao() {
        return database.positionDao();
    }

    public DeviceDao getDeviceDao() {
        return database.stepDao();
    }

    public RegionDao getRegionDao() {
        return database.profileDao();
    }

    public SessionDao getSessionDao() {
        return database.sensorDao();
    }
}
