/*
 * One immutable beacon sighting. Only beaconId, timestamp and rssi have getters; postedAt and
 * sequence are read only by toString.
 */
package model;

/**
 * One beacon sighting: which beacon, when it was received and posted, and its signal strength.
 */
public final class EventData {

    private final String beaconId;
    private final long timestamp;
    private final long postedAt;
    /**
     * Signal strength as a plain int, so there is no unset value; it is typically negative.
     */
    private final int rssi;
    private final int sequence;

    public EventData(String beaconId, long timestamp, long postedAt, int rssi, int sequence) {
        this.beaconId = beaconId;
        this.timestamp = timestamp;
        this.postedAt = postedAt;
        this.rssi = rssi;
        this.sequence = sequence;
    }

    public String getBeaconId() {
        return beaconId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public String toString() {
        // Joins the five fields with commas in a fixed order, for example "b1,1000,1005,-70,3"; a
        // null beaconId prints as "null".
        return beaconId + "," + timestamp + "," + postedAt + "," + rssi + "," + sequence;
    }
}
