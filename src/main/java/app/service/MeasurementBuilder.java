/*
 * Mutable staging object for a Measurement. The first constructor records a position fix with
 * latitude, longitude and start time; the second records altitude and accuracy. Fields a
 * constructor skips stay 0, 0.0 or null until a setter fills them. Measurement copies the reading
 * fields and modeName, while startTime, mode and flagged show up only in toString and index only
 * through getIndex.
 */
package app.service;

import model.Beacon;
import model.Strings;

public final class MeasurementBuilder extends Object
{
    private long timestamp;
    private double latitude;
    private double longitude;
    private double altitude;
    private double accuracy;
    private String deviceId;
    private int index;
    /**
     * null until setSampleCount is called; Measurement passes it through unchanged.
     */
    private Integer sampleCount;
    private long startTime;
    private int mode;
    private String modeName;
    private boolean flagged;

    /**
     * Leaves altitude and accuracy at 0.0 and sampleCount null.
     */
    public MeasurementBuilder(long timestamp, double latitude, double longitude, String deviceId, int index, long startTime, int mode,
                              String modeName)
    {
        this.timestamp = timestamp;
        this.latitude = latitude;
        this.longitude = longitude;
        this.deviceId = deviceId;
        this.index = index;
        this.startTime = startTime;
        this.mode = mode;
        this.modeName = modeName;
    }

    /**
     * Leaves latitude, longitude and startTime at 0.
     */
    public MeasurementBuilder(long timestamp, double altitude, double accuracy, String deviceId, int index, int mode, String modeName)
    {
        this.timestamp = timestamp;
        this.altitude = altitude;
        this.accuracy = accuracy;
        this.deviceId = deviceId;
        this.index = index;
        this.mode = mode;
        this.modeName = modeName;
    }

    public Integer getSampleCount() {
        return sampleCount;
    }

    public double getAltitude() {
        return altitude;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public int getIndex() {
        return index;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Must not be null once passed to new Measurement, which calls equalsIgnoreCase on it.
     */
    public String getModeName() {
        return modeName;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public double getLongitude()
    {
        return longitude;
    }


    /**
     * Accepts null, which clears a count set earlier.
     */
    public void setSampleCount(Integer sampleCount) {
        this.sampleCount = sampleCount;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * flagged affects only toString output.
     */
    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setLatitude(double latitude)
    {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude)
    {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        // flagged picks between two separator strings, placed before startTime.
        return modeName + Beacon.decode("") + latitude
                + Strings.decode("") + longitude + Beacon.decode("") + altitude
                + Strings.decode("") + accuracy + Beacon.decode("") + deviceId
                + Strings.decode("") + (flagged ? Beacon.decode("") : Strings.decode("")) + startTime
                + Beacon.decode("") + timestamp + Strings.decode("") + mode;
    }
}
