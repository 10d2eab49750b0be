/*
 * A booking whose fields map to JSON through Gson names, with its MPLocation transient and so set
 * only through the Builder. The Builder collects values, and build copies them into a new
 * MPBooking or returns null when the location, start or end is missing.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A booking of a location for a time span.
 */
public class MPBooking {

    @SerializedName("bookingId")
    String mBookingID;

    @SerializedName("locationId")
    String mLocationID;

    @SerializedName("fromUtc")
    Date mStartTime;

    @SerializedName("toUtc")
    Date mEndTime;

    @SerializedName("inviteList")
    String[] mParticipants;

    @SerializedName("title")
    String mTitle;

    @SerializedName("description")
    String mDescription;

    /**
     * Transient, so Gson skips it: a booking parsed from JSON has only mLocationID, and mLocation
     * stays null.
     */
    transient MPLocation mLocation;

    private MPBooking() { }

    public String getBookingID() { return mBookingID; }

    public String getLocationID() { return mLocationID; }

    public Date getStartTime() { return mStartTime; }

    public Date getEndTime() { return mEndTime; }

    public String[] getParticipants() { return mParticipants; }

    public String getTitle() { return mTitle; }

    public String getDescription() { return mDescription; }

    public MPLocation getLocation() { return mLocation; }

    public static class Builder {
        private final MPBooking booking = new MPBooking();

        public Builder() { }

        /**
         * Copies every field by reference, so the participants array and the Date objects are
         * shared with from.
         */
        public Builder(MPBooking from) {
            booking.mBookingID = from.mBookingID;
            booking.mLocationID = from.mLocationID;
            booking.mStartTime = from.mStartTime;
            booking.mEndTime = from.mEndTime;
            booking.mParticipants = from.mParticipants;
            booking.mTitle = from.mTitle;
            booking.mDescription = from.mDescription;
            booking.mLocation = from.mLocation;
        }

        public Builder setLocation(MPLocation location) {
            booking.mLocation = location;
            // A non-null location also sets the id; passing null clears mLocation but keeps any
            // earlier id.
            if (location != null) booking.mLocationID = location.getLocationId();
            return this;
        }

        public Builder setTimespan(Date start, Date end) {
            booking.mStartTime = start;
            booking.mEndTime = end;
            return this;
        }

        public Builder setParticipants(String[] participants) { booking.mParticipants = participants; return this; }

        public Builder setTitle(String title) { booking.mTitle = title; return this; }

        public Builder setDescription(String description) { booking.mDescription = description; return this; }

        /**
         * Null when the booking has no location or no time span.
         */
        public MPBooking build() {
            // Needs the location object, not only its id: a booking parsed from JSON and passed to
            // Builder(from) builds to null until setLocation is called.
            if (booking.mLocation == null || booking.mStartTime == null || booking.mEndTime == null) return null;
            // Copying through a new Builder means later setter calls on this builder leave the
            // returned booking unchanged.
            return new Builder(booking).booking;
        }
    }
}
