package com.quadarix.core;

import java.util.List;

import json.FieldAlias;

/**
 * Data objects and properties for transit routing response.
 */
public class MPTransitDetails {

    /**
     * FieldAlias maps the snake_case JSON keys onto these fields. The getters keep the same
     * underscore spelling.
     */
    @FieldAlias("arrival_stop")
    private StopInfo arrivalStop;

    @FieldAlias("arrival_time")
    private TimeInfo arrivalTime;

    @FieldAlias("departure_stop")
    private StopInfo departureStop;

    @FieldAlias("departure_time")
    private TimeInfo departureTime;

    @FieldAlias("headsign")
    private String headsign;

    @FieldAlias("line")
    private LineInfo line;

    /**
     * Integer fields are boxed so that a missing key reads as null rather than 0.
     */
    @FieldAlias("num_stops")
    private Integer numStops;

    /**
     * All getters return the parsed value as-is, and each may be null when the response omits the
     * key.
     */
    public StopInfo getArrival_stop() {
        return arrivalStop;
    }

    public TimeInfo getArrival_time() {
        return arrivalTime;
    }

    public StopInfo getDeparture_stop() {
        return departureStop;
    }

    public TimeInfo getDeparture_time() {
        return departureTime;
    }

    public String getHeadsign() {
        return headsign;
    }

    public LineInfo getLine() {
        return line;
    }

    public Integer getNum_stops() {
        return numStops;
    }

    /**
     * Stop data, as given by the departure_stop and arrival_stop keys.
     */
    public static class StopInfo {
        @FieldAlias("location")
        private MPRouteCoordinate location;

        @FieldAlias("name")
        private String name;

        public MPRouteCoordinate getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Time entry with display text, time zone and a numeric value. Each part can be null
     * independently.
     */
    public static class TimeInfo {
        @FieldAlias("text")
        private String text;

        @FieldAlias("time_zone")
        private String timeZone;

        @FieldAlias("value")
        private Integer value;

        public String getText() {
            return text;
        }

        public String getTime_zone() {
            return timeZone;
        }

        public Integer getValue() {
            return value;
        }
    }

    /**
     * Transit line description. Any of these fields may be missing from the response.
     */
    public static class LineInfo {
        @FieldAlias("name")
        private String name;

        @FieldAlias("short_name")
        private String shortName;

        @FieldAlias("color")
        private String color;

        /**
         * This may be null when the response has no agencies key.
         */
        @FieldAlias("agencies")
        private List<AgencyInfo> agencies;

        @FieldAlias("url")
        private String url;

        @FieldAlias("icon")
        private String icon;

        @FieldAlias("text_color")
        private String textColor;

        @FieldAlias("vehicle")
        private VehicleInfo vehicle;

        public List<AgencyInfo> getAgencies() {
            return agencies;
        }

        public String getColor() {
            return color;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getShort_name() {
            return shortName;
        }

        public String getText_color() {
            return textColor;
        }

        public String getUrl() {
            return url;
        }

        public VehicleInfo getVehicle() {
            return vehicle;
        }
    }

    /**
     * Operator entry inside LineInfo.agencies.
     */
    public static class AgencyInfo {

        @FieldAlias("name")
        private String name;

        @FieldAlias("phone")
        private String phone;

        @FieldAlias("url")
        private String url;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Vehicle entry of a line. The icon and local_icon keys are kept as separate fields.
     */
    public static class VehicleInfo {
        @FieldAlias("name")
        private String name;

        @FieldAlias("type")
        private String type;

        @FieldAlias("icon")
        private String icon;

        @FieldAlias("local_icon")
        private String localIcon;

        public String getIcon() {
            return icon;
        }

        public String getLocal_icon() {
            return localIcon;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
