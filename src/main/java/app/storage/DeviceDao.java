package app.storage;

import model.Device;

/**
 * DAO for getting and inserting Device objects.
 */
public interface DeviceDao {

    /**
     * Inserts a device into the DB
     * @param device The device to insert
     */
    void insert(Device device);

    /**
     *  Selects the single Device
     * @param id the ID of the Device to select
     * @return The Device, or null if none matches
     */
    Device get(String id);
}
