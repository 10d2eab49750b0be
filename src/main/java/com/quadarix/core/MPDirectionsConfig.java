package com.quadarix.core;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The configuration object for a directions request.
 * Use the {@link MPDirectionsConfig.Builder Builder} to construct instances.
 */
public class MPDirectionsConfig {

    private final String travelMode;
    private final Date time;
    private final OnRouteResultListener routeResultListener;
    private final boolean isDeparture;
    private final List<String> avoidedWayTypes;

    /**
     * Only the Builder creates instances, and every field is fixed once built.
     */
    private MPDirectionsConfig( List<String> avoidedWayTypes, String travelMode,
                                Date time, boolean isDeparture, OnRouteResultListener resultListener ) {
        this.travelMode = travelMode;
        this.time = time;
        this.routeResultListener = null;
        this.isDeparture = isDeparture;
        this.avoidedWayTypes = avoidedWayTypes;
    }

    public List<String> getAvoidedWayTypes() {
        return avoidedWayTypes;
    }

    public boolean getIsDeparture() {
        return isDeparture;
    }

    public OnRouteResultListener getRouteResultListener() {
        return routeResultListener;
    }

    public Date getTime() {
        return time;
    }

    public String getTravelMode() {
        return travelMode;
    }

    /**
     * A Builder for {@link MPDirectionsConfig} instances.
     * <p>
     * <pre>
     * {@code
     * MPDirectionsConfig config = new MPDirectionsConfig.Builder().departAt(GregorianCalendar.getInstance().getTime()).travelMode("BICYCLING").addAvoidedWayType("HIGHWAY").build();
     * }
     * </pre>
     */
    public static class Builder {

        private List<String> avoidedWayTypes;
        private String travelMode;
        private Date time;
        private boolean isDeparture;

        /**
         * A build() with no other calls gives walking, departing, no time and no avoided way
         * types.
         */
        public Builder() {
            travelMode = "WALKING";
            time = null;
            isDeparture = true;
            avoidedWayTypes = new ArrayList<String>();
        }

        /**
         * Add a Way Filter to the Builder's configuration.
         *
         * @param filterType A string denoting the type of way to be avoided.
         * @return This instance of the Builder object
         */
        public Builder addAvoidedWayType( String filterType ) {
            // Duplicates and null are kept as given, in call order.
            avoidedWayTypes.add(filterType);
            return this;
        }

        /**
         * Set the travelMode to be used for the Route construction.
         *
         * @param mode A String e.g.: "WALKING"
         * @return This instance of the Builder object
         */
        public Builder travelMode( String mode ) {
            travelMode = mode;
            return this;
        }

        /**
         * arriveAt and departAt share one time, and whichever is called last sets both the time
         * and the direction.
         */
        public Builder arriveAt( Date arrivalTime ) {
            time = arrivalTime;
            isDeparture = false;
            return this;
        }

        public Builder departAt( Date departureTime ) {
            time = departureTime;
            isDeparture = true;
            return this;
        }

        /**
         * @return A new MPDirectionsConfig instance.
         */
        public MPDirectionsConfig build() {
            return new MPDirectionsConfig(avoidedWayTypes, travelMode, time, isDeparture, null);
        }
    }
}
