/*
 * Immutable snapshot of one reading copied from a MeasurementBuilder, apart from speed and
 * bearing, which start at 0.0 and are set afterward. The builder's text mode name collapses into a
 * two-value MeasurementMode, while its index, start time, numeric mode and flag are dropped.
 * ResultCallback delivers these objects. xorDecode is a standalone string helper with keys 20 and
 * 66.
 */
package app.service;

import model.Beacon;
import model.EventRecord;

public final class Measurement extends Object
{
    private final double longitude;
    private final long timestamp;
    private final double latitude;
    private final double altitude;
    private final double accuracy;
    private final String deviceId;
    private double speed;
    private double bearing;
    /**
     * Integer, so it stays null when the builder's setSampleCount was never called.
     */
    private final Integer sampleCount;
    private final MeasurementMode mode;



    public Measurement(MeasurementBuilder measurementBuilder) {
        timestamp = measurementBuilder.getTimestamp();
        altitude = measurementBuilder.getAltitude();
        deviceId = measurementBuilder.getDeviceId();
        accuracy = measurementBuilder.getAccuracy();
        longitude = measurementBuilder.getLongitude();
        latitude = measurementBuilder.getLatitude();
        sampleCount = measurementBuilder.getSampleCount();
        // A case-insensitive match picks version1 and any other name picks other; a null modeName
        // throws NullPointerException.
        mode = measurementBuilder.getModeName().equalsIgnoreCase(EventRecord.decode("")) ? MeasurementMode.version1 : MeasurementMode.other;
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

    public String getDeviceId() {
        return deviceId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getBearing() {
        return bearing;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getSpeed() {
        return speed;
    }

    public void setBearing(double bearing) {
        this.bearing = bearing;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    @Override
    public String toString() {
        // A null sampleCount prints as the text null.
        return Beacon.decode("") + latitude + EventRecord.decode("") + longitude
                + Beacon.decode("") + altitude + EventRecord.decode("") + accuracy
                + Beacon.decode("") + timestamp + EventRecord.decode("") + deviceId + '\''
                + Beacon.decode("") + sampleCount + EventRecord.decode("") + bearing
                + Beacon.decode("") + speed + EventRecord.decode("") + mode + '}';
    }

    // Decodes a string whose characters were XORed with two alternating keys, starting from the end.
    public static String xorDecode(Object encoded) {
        // A non-String argument throws ClassCastException, and null throws NullPointerException at
        // length().
        String text = (String) encoded;
        int length = text.length();
        char[] result = new char[length];
        int index = length -1;
        int secondKey = 66;
        int firstKey = 20;
        // Same backward walk as CloudLogin.xorDecode: the last character uses key 20, the one
        // before it 66, alternating.
        while (index >= 0) {
            char current = text.charAt(index);
            index -= 1;
            char decodedChar = (char) (current ^ firstKey);
            result[index + 1] = decodedChar;
            // Odd-length input ends here after index 0 has taken firstKey.
            if (index < 0)
                break;
            decodedChar = text.charAt(index);
            index -= 1;
            decodedChar = (char) (decodedChar ^ secondKey);
            result[index + 1] = decodedChar;
        }
        return new String(result);
    }
}
