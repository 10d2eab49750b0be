/*
 * Holds a distance matrix result: origin and destination address lists, a status, an error message
 * and a list of rows, where each row is a list of elements that carry distance and duration text
 * pairs. Gson serialized names map the fields to JSON keys, so the object can be filled from JSON
 * or built by hand. To build it by hand, call the constructor, then createTextPair and
 * createElement, then addElementRow. Element getters turn a pair's value string into a number.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Distance Matrix response object.
 */
public class MPDistanceMatrixResponse {

    public MPDistanceMatrixResponse(List<String> destinationAddresses, List<String> originAddresses, String status, String errorMessage) {
        this.destinationAddresses = destinationAddresses;
        this.originAddresses = originAddresses;
        // Starts with an empty row list so addElementRow can append right away.
        this.rows = new ArrayList<Row>();
        this.status = status;
        this.errorMessage  = errorMessage;

    }

    public void addElementRow(List<DistanceMatrixElement> elements) {
        // An instance not made through this constructor can have null rows, so the list is created
        // here before appending.
        if (this.rows == null) {
            this.rows = new ArrayList<Row>();
        }
        this.rows.add(new Row(elements));
    }

    public DistanceMatrixElement createElement(TextPair distance, TextPair duration, String status, String errorMessage) {
        return new DistanceMatrixElement(distance, duration, status, errorMessage);
    }

    public TextPair createTextPair(String text, String value) {
        return new TextPair(text, value);
    }

    public List<String> getDestinations() {
        return this.destinationAddresses;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public List<String> getOrigins() {
        return this.originAddresses;
    }

    public List<Row> getRows() {
        return this.rows;
    }

    public String getStatus() {
        return this.status;
    }

    @SerializedName("destination_addresses")
    List<String> destinationAddresses;
    @SerializedName("origin_addresses")
    List<String> originAddresses;

    @SerializedName("rows")
    List<Row> rows;

    @SerializedName("status")
    String status;
    @SerializedName("error_message")
    String errorMessage;

    public static class DistanceMatrixElement {
        public DistanceMatrixElement(TextPair distance, TextPair duration, String status, String errorMessage) {
            this.distance = distance;
            this.duration = duration;
            this.status = status;
            this.errorMessage = errorMessage;
        }

        public double getDistance() {
            // A missing distance yields Double.MAX_VALUE, which compares larger than any parsed
            // distance. Otherwise the value string is parsed, so "1200" gives 1200.0. A null or
            // non-numeric value makes parseDouble throw.
            return this.distance == null ? Double.MAX_VALUE : Double.parseDouble(this.distance.value);
        }

        public double getDuration() {
            // Follows the same rule as getDistance, applied to the duration pair.
            return this.duration == null ? Double.MAX_VALUE : Double.parseDouble(this.duration.value);
        }

        public String getErrorMessage() {
            return this.errorMessage;
        }

        public String getStatus() {
            return this.status;
        }

        @SerializedName("distance")
        TextPair distance;
        @SerializedName("duration")
        TextPair duration;
        @SerializedName("status")
        String status;
        @SerializedName("error_message")
        String errorMessage;
    }

    /**
     * The value string is what the element getters parse; the text string is never read in the
     * code shown.
     */
    public static class TextPair {
        public TextPair(String text, String value) {
            this.text = text;
            this.value = value;
        }


        @SerializedName("text")
        String text;
        @SerializedName("value")
        String value;
    }

    /**
     * Each row keeps the element list passed to addElementRow, in the order rows were added.
     */
    public static class Row {
        public Row(List<DistanceMatrixElement> elements) {
            this.elements = elements;
        }

        @SerializedName("elements")
        List<DistanceMatrixElement> elements;

        public List<DistanceMatrixElement> getElements() {
            return this.elements;
        }
    }
}
