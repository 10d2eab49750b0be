/*
 * The Builder writes straight into one private MPBookableQuery and build returns that same object,
 * so a setter called after build also changes the query already returned. Every criterion is
 * optional and stays null when unset.
 */
package com.quadarix.core;

import java.util.Date;

/**
 * A search for locations that can be booked in a time span, narrowed by venue, building, floor,
 * location, category or location type.
 */
public class MPBookableQuery {

    private Date startTime;
    private Date endTime;
    private MPVenue venue;
    private MPBuilding building;
    /**
     * Boxed, so it stays null when unset, distinct from floor index 0.
     */
    private Integer floorIndex;
    private MPLocation location;
    private String category;
    private String locationType;

    /**
     * Private, so instances come only from Builder.
     */
    private MPBookableQuery() { }

    public Date getStartTime() { return startTime; }

    public Date getEndTime() { return endTime; }

    public MPVenue getVenue() { return venue; }

    public MPBuilding getBuilding() { return building; }

    public Integer getFloorIndex() { return floorIndex; }

    public MPLocation getLocation() { return location; }

    public String getCategory() { return category; }

    public String getLocationType() { return locationType; }

    public static class Builder {
        private final MPBookableQuery query = new MPBookableQuery();

        /**
         * Both ends are set together and stored as the given Date objects; nothing checks that
         * start precedes end.
         */
        public Builder setTimespan(Date start, Date end) { query.startTime = start; query.endTime = end; return this; }

        public Builder setVenue(MPVenue venue) { query.venue = venue; return this; }

        public Builder setBuilding(MPBuilding building) { query.building = building; return this; }

        public Builder setFloorIndex(Integer floorIndex) { query.floorIndex = floorIndex; return this; }

        public Builder setLocation(MPLocation location) { query.location = location; return this; }

        public Builder setCategory(String category) { query.category = category; return this; }

        public Builder setLocationType(String locationType) { query.locationType = locationType; return this; }

        /**
         * Calling build twice returns the same instance, not a copy.
         */
        public MPBookableQuery build() { return query; }
    }
}
