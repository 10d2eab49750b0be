package app.storage;

import model.Beacon;

import java.util.List;

/**
 * DAO for getting and inserting Beacon objects.
 */
public interface BeaconDao {

    List<Beacon> findByUuid(String id);

    void insertAll(List<Beacon> beacons);

    int countByUuid(String id);

    /**
     * Deletes all beacons in the database
     */
    void deleteAll();
}
