package model;

import java.util.List;

/**
 * What a module holds for the core: its beacons and sightings to upload, its last fix and when it last heard anything.
 */
public final class ModuleData {

    private List<EventRecord> records;
    private List<Strings> strings;
    private long timestamp;
    private double latitude;
    private double longitude;

    public void setBeacons(List<EventRecord> records) {
        this.records = records;
    }

    public void setLastSeen(List<Strings> strings) {
        this.strings = strings;
    }

    public void setTimeOffset(long timestamp) {
        this.timestamp = timestamp;
    }

    public void set(double latitude, double longitude, long timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
    }

    public List<EventRecord> getRecords() {
        return records;
    }

    public List<Strings> getStrings() {
        return strings;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
