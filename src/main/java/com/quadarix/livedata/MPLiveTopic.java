/*
 * Describes a live-data subscription as five string filters fixed when the topic is built: a
 * dataset id passed to getBuilder, and building, floor, location and domain type set through the
 * nested Builder. Builder setters return the builder so calls chain, and build copies the current
 * values into a new topic, so later setter calls leave topics already built unchanged. equals and
 * hashCode use all five fields, so topics work as map and set keys, while matches looks only at
 * location and domain.
 */
package com.quadarix.livedata;

import java.util.Objects;

/**
 * A live data subscription: the updates of one dataset, narrowed to a building and floor, or to
 * one location, and optionally to one domain type (occupancy, availability ...).
 */
public class MPLiveTopic {

    private final String datasetId;
    private final String buildingId;
    private final String floorId;
    private final String locationId;
    private final String domainType;

    private MPLiveTopic(Builder builder) {
        datasetId = builder.datasetId;
        buildingId = builder.buildingId;
        floorId = builder.floorId;
        locationId = builder.locationId;
        domainType = builder.domainType;
    }

    public static Builder getBuilder(String datasetId) {
        return new Builder(datasetId);
    }

    public String getDatasetId() { return datasetId; }

    public String getBuildingId() { return buildingId; }

    public String getFloorId() { return floorId; }

    public String getLocationId() { return locationId; }

    public String getDomainType() { return domainType; }

    /**
     * Whether an update of this location and domain falls under the topic.
     */
    public boolean matches(LiveUpdate update) {
        // A null filter accepts any value: a topic with location "L1" and no domain accepts every
        // update whose id is "L1". Dataset, building and floor are never compared, and with both
        // filters null the update is not read at all.
        return (locationId == null || locationId.equals(update.getId()))
                && (domainType == null || domainType.equals(update.getDomainType()));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MPLiveTopic)) return false;
        MPLiveTopic t = (MPLiveTopic) o;
        return Objects.equals(datasetId, t.datasetId) && Objects.equals(buildingId, t.buildingId)
                && Objects.equals(floorId, t.floorId) && Objects.equals(locationId, t.locationId)
                && Objects.equals(domainType, t.domainType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(datasetId, buildingId, floorId, locationId, domainType);
    }

    public static class Builder {
        private final String datasetId;
        private String buildingId;
        private String floorId;
        private String locationId;
        private String domainType;

        Builder(String datasetId) { this.datasetId = datasetId; }

        public Builder setBuildingId(String buildingId) { this.buildingId = buildingId; return this; }

        public Builder setFloorId(String floorId) { this.floorId = floorId; return this; }

        public Builder setLocationId(String locationId) { this.locationId = locationId; return this; }

        public Builder setDomainType(String domainType) { this.domainType = domainType; return this; }

        public MPLiveTopic build() { return new MPLiveTopic(this); }
    }
}
