/*
 * Holds the transit leg of a routing response as plain data that Gson fills from JSON. The outer
 * object carries the departure and arrival stops and times, the headsign, the line and the stop
 * count. Nested classes hold the stop, time, line, agency and vehicle details. There are no
 * setters, so the values come only from deserialization. Any key missing from the JSON leaves its
 * field null, including the boxed Integer values.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;


/**
 * Data objects and properties for transit routing response.
 */
public class MPTransitDetails {

    /**
     * SerializedName maps the snake_case JSON keys onto these fields. The getters keep the same
     * underscore spelling.
     */
    @SerializedName("arrival_stop")
    private StopInfo arrivalStop;

    @SerializedName("arrival_time")
    private TimeInfo arrivalTime;

    @SerializedName("departure_stop")
    private StopInfo departureStop;

    @SerializedName("departure_time")
    private TimeInfo departureTime;

    @SerializedName("headsign")
    private String headsign;

    @SerializedName("line")
    private LineInfo line;

    /**
     * This is a boxed Integer rather than an int, so a missing "num_stops" key gives null instead
     * of 0. Callers that unbox it must check for null first.
     */
    @SerializedName("num_stops")
    private Integer numStops;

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
     * Shared by both the departure and the arrival stop: a position as an MPRouteCoordinate plus a
     * display name.
     */
    public static class StopInfo {
        @SerializedName("location")
        private MPRouteCoordinate location;

        @SerializedName("name")
        private String name;

        public MPRouteCoordinate getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One point in time taken from three JSON keys, "text", "time_zone" and "value". A missing
     * "value" stays null because the field is boxed.
     */
    public static class TimeInfo {
        @SerializedName("text")
        private String text;

        @SerializedName("time_zone")
        private String timeZone;

        @SerializedName("value")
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
     * Describes the transit line ridden on this leg. It holds the operating agencies and the
     * vehicle as nested objects, and the colours and icon as raw strings.
     */
    public static class LineInfo {
        @SerializedName("name")
        private String name;

        @SerializedName("short_name")
        private String shortName;

        @SerializedName("color")
        private String color;

        /**
         * This is null, not an empty list, when the "agencies" key is absent.
         */
        @SerializedName("agencies")
        private List<AgencyInfo> agencies;

        @SerializedName("url")
        private String url;

        @SerializedName("icon")
        private String icon;

        @SerializedName("text_color")
        private String textColor;

        @SerializedName("vehicle")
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
     * One operator of the line, with its name, phone and url strings exactly as they appear in the
     * JSON.
     */
    public static class AgencyInfo {

        @SerializedName("name")
        private String name;

        @SerializedName("phone")
        private String phone;

        @SerializedName("url")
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
     * The "icon" and "local_icon" keys are kept as two separate strings; neither one is resolved
     * or loaded here.
     */
    public static class VehicleInfo {
        @SerializedName("name")
        private String name;

        @SerializedName("type")
        private String type;

        @SerializedName("icon")
        private String icon;

        @SerializedName("local_icon")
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
