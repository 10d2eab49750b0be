/*
 * Typed views over one live update's property map. Each property getter reads fixed keys from the
 * map and wraps them in a small property object. Numeric keys go through number, so a missing or
 * non-numeric value becomes 0, and availability is true only for a Boolean TRUE.
 */
package com.quadarix.livedata;

import com.quadarix.core.MPPoint;

import java.util.Locale;
import java.util.Map;

/**
 * One live update of a location for one domain type, with its values by key and when it was
 * last modified.
 */
public class LiveUpdate {

    private final String id;
    private final String domainType;
    private final long lastModifiedTimestamp;
    /**
     * Read on every property getter call, so it must not be null.
     */
    private final Map<String, Object> properties;

    public LiveUpdate(String id, String domainType, long lastModifiedTimestamp, Map<String, Object> properties) {
        this.id = id;
        this.domainType = domainType;
        this.lastModifiedTimestamp = lastModifiedTimestamp;
        this.properties = properties;
    }

    /** The id of the location the update is for. */
    public String getId() { return id; }

    /**
     * LiveDataManager records this value for each update it receives and matches topics against
     * the update.
     */
    public String getDomainType() { return domainType; }

    public long getLastModifiedTimestamp() { return lastModifiedTimestamp; }

    /**
     * Returns the raw value, or null for a missing key.
     */
    public Object getLiveValueForKey(String key) { return properties.get(key); }

    /**
     * Accepts any Number type: an Integer 3 gives 3.0, while a String "3" or a missing key gives
     * 0.
     */
    private double number(String key) {
        Object v = properties.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    public PositionProperty getPositionProperty() {
        // The floor index is cast from double, which truncates toward zero: 2.9 gives floor 2.
        return new PositionProperty(new MPPoint(number("latitude"), number("longitude")), (int) number("floorIndex"));
    }

    public OccupancyProperty getOccupancyProperties() { return new OccupancyProperty((int) number("nrOfPeople")); }

    /**
     * Only a Boolean TRUE counts, so the string "true" gives false.
     */
    public AvailabilityProperty getAvailabilityProperty() { return new AvailabilityProperty(Boolean.TRUE.equals(properties.get("available"))); }

    public TemperatureProperty getTemperatureProperty() { return new TemperatureProperty(number("temperatureCelsius")); }

    public CO2Property getCO2Property() { return new CO2Property(number("ppm")); }

    public HumidityProperty getHumidityProperty() { return new HumidityProperty(number("relativeHumidity")); }

    /**
     * The count is truncated like the floor index, so 4.7 gives 4.
     */
    public CountProperty getCountProperty() { return new CountProperty((int) number("count")); }

    public static class PositionProperty {
        private final MPPoint point;
        private final int floorIndex;

        PositionProperty(MPPoint point, int floorIndex) { this.point = point; this.floorIndex = floorIndex; }

        public MPPoint getPoint() { return point; }

        public int getFloorIndex() { return floorIndex; }
    }

    public static class TemperatureProperty {
        private final double celsius;

        TemperatureProperty(double celsius) { this.celsius = celsius; }

        /**
         * Formats one decimal in the default locale, for example 21.46 gives "21.5°C" in an
         * English locale.
         */
        public String getLocalizedString() { return String.format(Locale.getDefault(), "%.1f\u00b0C", celsius); }
    }

    public static class CO2Property {
        private final double ppm;

        CO2Property(double ppm) { this.ppm = ppm; }

        public double getPPM() { return ppm; }
    }

    public static class HumidityProperty {
        private final double relativeHumidity;

        HumidityProperty(double relativeHumidity) { this.relativeHumidity = relativeHumidity; }

        /**
         * Rounds to a whole percent, for example 45.6 gives "46%"; the doubled percent sign prints
         * a literal percent sign.
         */
        public String getRelativeHumidityString() { return String.format(Locale.getDefault(), "%.0f%%", relativeHumidity); }
    }

    public static class CountProperty {
        private final int count;

        CountProperty(int count) { this.count = count; }

        public int getCount() { return count; }
    }
}
