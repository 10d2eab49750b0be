/*
 * Room database definition that lists four entity tables and declares one DAO per store, with Room
 * generating the implementations. The schema is at version 11. Upgrades from 8 onward run as
 * chained auto-migrations, 8 to 9, 9 to 10 and 10 to 11, each with its own spec class.
 */
package net.pelvevik.android.core.database;

import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.storage.BeaconDao;
import app.storage.DeviceDao;
import app.storage.RegionDao;
import app.storage.SessionDao;

import model.Beacon;
import model.Device;
import model.LocationPoint;
import model.Region;

@Database(entities = {Beacon.class, Device.class, Region.class, LocationPoint.class}, version = 11,
        autoMigrations = {
                @AutoMigration(from = 8, to = 9, spec = NoOpCallbackFor9.class),
                @AutoMigration(from = 9, to = 10, spec = NoOpCallbackFor10.class),
                @AutoMigration(from = 10, to = 11, spec = NoOpCallbackFor11.class)
        })
public abstract class AppDatabase extends RoomDatabase {

    public abstract SessionDao sessionDao();
    public abstract BeaconDao beaconDao();
    public abstract DeviceDao deviceDao();
    public abstract RegionDao regionDao();

}
