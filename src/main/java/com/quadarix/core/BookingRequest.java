package com.quadarix.core;

/**
 * Each alias names the JSON key its field is read from or written to.
 */
class BookingRequest {

    @JsonKey.FieldAlias("userID")
    String userId;

    @JsonKey.FieldAlias("id")
    String bookingId;

    @JsonKey.FieldAlias("locationId")
    String locationId;

    @JsonKey.FieldAlias("fromUtc")
    String fromUtc;

    @JsonKey.FieldAlias("toUtc")
    String toUtc;

    @JsonKey.FieldAlias("inviteList")
    String[] inviteList;

    @JsonKey.FieldAlias("title")
    String title;

    @JsonKey.FieldAlias("description")
    String description;

    BookingRequest(MPBooking bookingIn) {
        this.bookingId = bookingIn.mBookingID;
        this.locationId = bookingIn.mLocationID;
        // Start and end times are sent as ISO 8601 strings.
        fromUtc = HttpDateFormatter.formatDate(bookingIn.mStartTime, "ISO8601");
        toUtc = HttpDateFormatter.formatDate(bookingIn.mEndTime, "ISO8601");
        // The participant array is shared with the booking, not copied.
        this.inviteList = bookingIn.mParticipants;
        this.title = bookingIn.mTitle;
        this.description = bookingIn.mDescription;
    }
}
