/*
 * Holds a booking in the JSON field names Gson reads and writes through the SerializedName keys.
 * The constructor copies an MPBooking's ids, title, description and participants, and turns its
 * start and end times into strings through HttpDateFormatter with the format name ISO8601.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

class BookingRequest {

    @SerializedName("userID")
    String userId;

    @SerializedName("id")
    String bookingId;

    @SerializedName("locationId")
    String locationId;

    @SerializedName("fromUtc")
    String fromUtc;

    @SerializedName("toUtc")
    String toUtc;

    @SerializedName("inviteList")
    String[] inviteList;

    @SerializedName("title")
    String title;

    @SerializedName("description")
    String description;

    BookingRequest(MPBooking bookingIn) {
        this.bookingId = bookingIn.mBookingID;
        this.locationId = bookingIn.mLocationID;
        fromUtc = HttpDateFormatter.formatDate(bookingIn.mStartTime, "ISO8601");
        toUtc = HttpDateFormatter.formatDate(bookingIn.mEndTime, "ISO8601");
        // Assigns the same array reference, so later changes to the booking's participant array
        // also show here.
        this.inviteList = bookingIn.mParticipants;
        this.title = bookingIn.mTitle;
        this.description = bookingIn.mDescription;
    }
}
