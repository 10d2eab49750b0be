package model;

/**
 * When a beacon was last seen, kept for upload.
 */
public final class Strings {

    private final String beaconId;
    private final Long time;

    public Strings(String beaconId, Long time) {
        this.beaconId = beaconId;
        this.time = time;
    }

    @Override
    public String toString() {
        return beaconId + "," + time;
    }

    // Hidden strings stay hidden: the argument is returned as it is.
    public static String decode(String value) {
        return value;
    }
}
