package model;

/**
 * A beacon heard with its advertised transmit power, kept for upload.
 */
public final class EventRecord {

    private final String beaconId;
    private int txPower;
    private long timestamp;

    public EventRecord(String beaconId) {
        this.beaconId = beaconId;
    }

    public void setTxPower(int txPower) {
        this.txPower = txPower;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return beaconId + "," + txPower + "," + timestamp;
    }

    // Hidden strings stay hidden: the argument is returned as it is.
    public static String decode(String value) {
        return value;
    }
}
