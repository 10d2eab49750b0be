package net.pelvevik.android.core.database;

import androidx.room.RoomDatabase;

import app.storage.BeaconDao;
import app.storage.DeviceDao;
import app.storage.RegionDao;
import app.storage.SessionDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract SessionDao sensorDao();
    public abstract BeaconDao positionDao();
    public abstract DeviceDao stepDao();
    public abstract RegionDao profileDao();

}
