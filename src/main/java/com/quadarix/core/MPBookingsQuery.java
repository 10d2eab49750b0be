package com.quadarix.core;

import java.util.Date;

/**
 * Class describing the structure of the query to be used with the booking service.
 * The different parameters can be used in combination as described in the provided docs.
 *
 * <pre>{@code
 * Builder builder = new MPBookingsQuery.Builder();
 * MPBookingsQuery query = builder.setStartTime(new Date())
 *             .setEndTime(endTime)
 *             .setOwnerId("ID-U156")
 *             .build();
 * }</pre>
 * <p>
 * For other available query parameters see the functions provided in the builder class.
 */
public class MPBookingsQuery {
    /**
     * Replaced by the constructor argument; this initial value never reaches a built query.
     */
    private QueryParams params = new QueryParams();

    private MPBookingsQuery (QueryParams params) {
        this.params = params;
    }

    /**
     * Get the end time of the time span to lookup for booked location(s)
     * @return End Time for the time span
     */
    public Date getEndTime() {
        return params.endTime;
    }

    /**
     * Get the MPLocation target.
     * @return Location object with the initially used query, or null if not set.
     */
    public MPLocation getLocation() {
        return params.location;
    }

    /**
     * Get the Owner ID of the user.
     * @return String with the Owner ID passed with the query or null if not set.
     */
    public String getOwnerID() {
        return params.ownerId;
    }

    /**
     * Get start time of the time span to lookup for booked location(s)
     * @return Start Time for the time span
     */
    public Date getStartTime() {
        return params.startTime;
    }

    /**
     * Builder class for MPBookingQuery objects
     */
    public static class Builder {
        /**
         * Every setter writes into this object; build() copies it, so a Builder can be reused and
         * later changes do not alter queries already built.
         */
        private final QueryParams params = new QueryParams();

        public Builder() {}

        /**
         * @return New MPBookingQuery instance, or null when no parameter has been set
         */
        public MPBookingsQuery build() {
            // Returns null only when all four parameters are null; any single one, for example
            // just a start time, is enough to build.
            return params.startTime == null
                        && params.endTime == null
                        && params.ownerId == null
                        && params.location == null
                    ? null : new MPBookingsQuery(new QueryParams(params));
        }

        /**
         * Set the end time of the time span to lookup for booked location(s).
         * This can be in combination with setStartTime
         * or with setLocation, setOwnerId.
         * See MPBookingsQuery class doc for more info.
         * @param endTime End Time for the time span
         * @return Builder instance
         */
        public Builder setEndTime(Date endTime) {
            params.endTime = endTime;
            return this;
        }

        /**
         * Set the target location. Can be in combination with setTimespan.
         * @param location MPLocation target.
         * @return Builder instance.
         */
        public Builder setLocation(MPLocation location) {
            params.location = location;
            return this;
        }

        /**
         * Set the Owner ID target. Can be in combination with setTimespan.
         * @param ownerId String containing the Owner ID
         * @return Builder instance.
         */
        public Builder setOwnerId(String ownerId) {
            params.ownerId = ownerId;
            return this;
        }

        /**
         * Set start time of the time span to lookup for booked location(s)
         * This can be in combination with setEndTime
         * or with setLocation, setOwnerId.
         * See MPBookingsQuery class doc for more info.
         * @param startTime Start Time for the time span
         * @return Builder instance
         */
        public Builder setStartTime(Date startTime) {
            params.startTime = startTime;
            return this;
        }

        /**
         * Set a time span for the query to search booked locations.
         * This can be in combination with setLocation
         * or setOwnerId.
         * @param start Start Date
         * @param end End Date
         * @return Builder instance
         */
        public Builder setTimespan(Date start, Date end) {
            // Sets both ends together; either may be null, which clears that bound.
            params.startTime = start;
            params.endTime = end;
            return this;
        }
    }

    private static class QueryParams {
        public Date startTime;
        public Date endTime;
        public String ownerId;
        public MPLocation location;

        public QueryParams() {}

        /**
         * Copies references only; mutating a shared Date afterwards changes the copy too.
         */
        public QueryParams(QueryParams from) {
            location = from.location;
            ownerId = from.ownerId;
            startTime = from.startTime;
            endTime = from.endTime;

        }
    }
}
