package app.storage;

import model.LocationPoint;

import java.util.List;

/**
 * Performs the database actions for getting and inserting LocationPoint (geofence) objects
 */
public interface SessionDao {

    List<LocationPoint> findByUuid(String uuid);

    void insertAll(List<LocationPoint> points);
}
