package com.quadarix.core;

import android.text.TextUtils;

import com.quadarix.core.models.MPLatLng;
import com.mapspeople.micommon.MICoordinate;
import com.mapspeople.micommon.MIOrdering;
import com.mapspeople.micommon.MIQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

public class MPQuery {

    MIQuery miQuery;
    MPPoint nearPoint;
    String queryText;

    /**
     * Constructs an empty MPQuery.
     */
    MPQuery() {
        // Unlike the Builder path, this query starts with no query properties at all, rather than
        // name and externalId.
        miQuery = new MIQuery(new ArrayList<String>(0), "", new MICoordinate(0, 0), 2.1474836E9f, new ArrayList<MIOrdering>(0));
    }

    /**
     * Returns the active search types joined by commas. Text plus a near point gives "query,near",
     * and neither gives "". The trailing comma is removed below.
     */
    String getSearchTypes() {

        StringBuilder sb = new StringBuilder();

        if (queryText != null && queryText.length() != 0) {
            sb.append("query").append(",");
        }

        if (nearPoint != null) {
            sb.append("near").append(",");
        }

        if (sb.length() != 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    /**
     * Set the query string of the MPQuery object.
     *
     * @param query the query string to set
     */
    public void setQuery(String query) {
        // Only queryText changes, which getSearchTypes reads. The miQuery built earlier is not
        // updated.
        queryText = query;
    }

    MPQuery(Builder builder) {

        // MIQuery always receives a non-null string, while queryText keeps the builder's value,
        // which may be null.
        String query = TextUtils.isEmpty(builder.queryText) ? "" : builder.queryText;
        // Defaults to name and externalId when no properties were set. The list is copied, so
        // later builder edits do not reach this query.
        List<String> queryProperties = (builder.queryProperties != null) ? new ArrayList<>(builder.queryProperties) : new ArrayList<>(Arrays.asList("name", "externalId"));
        // With no near point, MIQuery gets (0,0). nearFloor stays 0 unless setNear(MPPoint) set
        // it.
        MICoordinate nearPoint = builder.nearPoint != null ? builder.nearPoint.getMICoordinate() : new MICoordinate(0, 0);
        List<MIOrdering> ordering = new ArrayList<>(0);
        float nearFloor = builder.nearFloor;
        this.queryText = builder.queryText;
        this.nearPoint = builder.nearPoint;

        this.miQuery = new MIQuery(queryProperties, query, nearPoint, nearFloor, ordering);
    }

    /**
     * Builder for MPQuery objects.
     */
    public static class Builder {
        String queryText;
        List<String> queryProperties;
        float nearFloor;
        MPPoint nearPoint;

        /**
         * Add a queryable property, such as name. If no property is added, the
         * name and externalId properties are queried.
         *
         * @param property the property to include in the search query, the default includes, name and externalId
         * @return the MPQuery Builder object
         */
        public Builder addQueryProperty(String property) {
            if (property != null) {
                // Matched before lower-casing, so only the exact spelling "roomId" is aliased.
                // toLowerCase here uses Locale.ROOT, like setQuery.
                if (property.equals("roomId")) {
                    property = "externalId";
                }
                if (queryProperties == null) {
                    queryProperties = new ArrayList<>(4);
                }
                queryProperties.add(property.toLowerCase(Locale.ROOT));
            }
            return this;
        }

        /**
         * Build the query object from the query builder.
         *
         * @return the MPQuery object.
         */
        public MPQuery build() {
            return new MPQuery(this);
        }

        /**
         * Set the location to prioritize the query from.
         *
         * @param nearPoint location to perform the query from
         * @return the MPQuery Builder object
         */
        public Builder setNear(MPPoint nearPoint) {
            // Passing null clears the point but keeps the floor from an earlier call.
            if (nearPoint != null) {
                this.nearPoint = nearPoint;
                this.nearFloor = nearPoint.getFloorIndex();
            } else {
                this.nearPoint = null;
            }
            return this;
        }

        /**
         * Set a free text query string. Normalized to lower case and condensed whitespace.
         *
         * @param query the query string
         * @return the MPQuery Builder object
         */
        public Builder setQuery(String query) {
            if (query != null) {
                query = query.trim().toLowerCase(Locale.ROOT);
                // Commas are turned into spaces before the whitespace pass so that pass can
                // condense them. The final trim removes spaces left by a leading or trailing
                // comma.
                query = MPConstants.COMMA_PATTERN.matcher(query).replaceAll(Matcher.quoteReplacement(" "));
                query = MPConstants.WHITESPACE_PATTERN.matcher(query).replaceAll(" ");
                queryText = query.trim();
            } else {
                queryText = null;
            }
            return this;
        }

        /**
         * Set the specific fields that should be included in the location search query.
         *
         * @param properties the list of properties
         * @return the MPQuery Builder object
         */
        public Builder setQueryProperties(List<String> properties) {
            if (properties == null) {
                queryProperties = null;
                return this;
            }
            queryProperties = new ArrayList<>(properties);

            // Replace roomId references with externalId
            Collections.replaceAll(queryProperties, "roomId", "externalId");
            // Normalize all properties to lowercase
            final int N = queryProperties.size();
            // Any null entry in the list throws here.
            for (int i = 0; i < N; ++i) {
                queryProperties.set(i, queryProperties.get(i).toLowerCase(Locale.ROOT));
            }

            return this;
        }

        /**
         * Set the location to prioritize the query from.
         *
         * @param nearPoint location to perform the query from
         * @return the MPQuery Builder object
         */
        public Builder setNear(MPLatLng nearPoint) {
            // Neither this overload nor the (lat, lng) one changes nearFloor, so a floor from an
            // earlier setNear(MPPoint) still applies.
            this.nearPoint = (nearPoint != null) ? new MPPoint(nearPoint) : null;
            return this;
        }

        /**
         * Set the location to prioritize the query from.
         *
         * @param latMPPoint latitude for location to perform the query from.
         * @param lngMPPoint longitude for location to perform the query from.
         * @return the MPQuery Builder object
         */
        public Builder setNear(double latMPPoint, double lngMPPoint) {
            this.nearPoint = new MPPoint(latMPPoint, lngMPPoint);
            return this;
        }
    }
}
