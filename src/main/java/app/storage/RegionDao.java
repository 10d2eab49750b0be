package app.storage;

import model.Region;

import java.util.List;

/**
 * Performs the database actions for getting and inserting Region objects
 */
public interface RegionDao {

    List<Region> findByUuid(String uuid);

    void insertAll(List<Region> regions);
}
