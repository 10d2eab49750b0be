/*
 * Groups two or more locations into one map marker. Every update recomputes the mean center and an
 * index-based signature, clears the cached synthetic location and marks the members selected. The
 * synthetic location is built lazily from the center and signature. createViewModel turns it into
 * a cluster view model carrying either an adapter image or the member count.
 */
package com.quadarix.core;

import android.graphics.Bitmap;

import com.quadarix.core.models.MPLatLng;
import com.quadarix.core.models.MPLatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

final class LocationCluster {

    /**
     * Owned copy, changed in place by updateLocations and sorted by index as a side effect of
     * buildSignature.
     */
    private final List<MPLocation> locations;

    private final MPClusterIconAdapter iconAdapter;

    private String signature;

    private MPLatLng center;

    /**
     * Built lazily by getClusterLocation; null means it must be rebuilt from the current members.
     */
    private MPLocation clusterLocation;

    LocationCluster(final List<MPLocation> locations, MPClusterIconAdapter iconAdapter)
    {
        // This is checked only when assertions are enabled.
        assert (locations.size() > 1 && !locations.contains(null));
        this.locations = new ArrayList<>();
        this.iconAdapter = iconAdapter;
        updateLocations(locations);
    }

    void updateLocations(final List<MPLocation> locations) {
        // Removing the incoming locations before adding them stops members that are in both lists
        // from being stored twice.
        this.locations.removeAll(locations);
        this.locations.addAll(locations);
        center = calculateCenter(this.locations);
        // Must follow the list change, because buildSignature sorts the list and reads it.
        // Clearing clusterLocation makes the next getClusterLocation use the new center and
        // signature.
        signature = buildSignature();
        clusterLocation = null;
        for (MPLocation loc :
                this.locations) {
            loc.isSelected = true;
        }

    }

    MPLatLngBounds getBounds() {
        MPLatLngBounds.Builder b = new MPLatLngBounds.Builder();
        for (MPLocation location : locations) {
            b.include( location.getPoint().getLatLng() );
        }

        return b.build();
    }

    String getSignature() {
        return signature;
    }

    MPLatLng getCenter() {
        return center;
    }

    List<MPLocation> getLocations() { return locations; }

    MPLocation getClusterLocation() {
        if(clusterLocation == null) {
            MPLocation.Builder locationBuilder = new MPLocation.Builder();
            locationBuilder.setFloorIndex(10);
            // After sorting, the first member is the one with the lowest index, so its floor is
            // used.
            MPPoint position = new MPPoint( center.getLat(), center.getLng(), locations.get(0) != null ? locations.get(0).getFloorIndex() : 0.0 );
            locationBuilder.setPosition( position );
            locationBuilder.location.id = signature;
            clusterLocation = locationBuilder.build();
            // The index is random, so each rebuild gets a new index while the id stays the
            // signature.
            clusterLocation.setIndex( UUID.randomUUID().hashCode() );
            clusterLocation.isVisible = true;
            clusterLocation.getLocationData().facet = "cluster";
            clusterLocation.getLocationData().locationType = locations.get(0) != null ? locations.get(0).getType() : "clusterWithNoType";
        }

        return clusterLocation;
    }

    void mergeCluster(LocationCluster c) {
        if(c != null) {
            updateLocations(c.locations);
        }
    }

    MPViewModel createViewModel(MPIProjection pproj, MPDisplayRule displayRule) {
        if(locations.size() > 0) {
            float zoom = pproj.getZoom();
            // Integer zoom is zoom minus native zoom, truncated: zoom 19.7 with native zoom 1.0
            // gives 18.
            int integerZoom = (int)(pproj.getZoom() - pproj.getNativeZoom());
            if(!displayRule.isIconOrLabelVisibleAt(zoom, integerZoom)) {
                return null;
            }
            MPLocation clusterLoc = getClusterLocation();
            if(iconAdapter != null) {
                MPLocation location = clusterLoc;
                String datasetId = "MIGeoJson";
                String type = "cluster";
                int index = locations.size();

                // The adapter draws one image from all members; without an adapter, the member
                // count is passed instead.
                Bitmap image = iconAdapter.getImage(locations);

                return new MPClusterViewModel(location, displayRule, datasetId, zoom, integerZoom, type, image);
            } else {
                return new MPClusterViewModel(clusterLoc, displayRule, "MIGeoJson", zoom, integerZoom, "cluster", locations.size());
            }
        }

        return null;
    }

    private String buildSignature() {
        Collections.sort(locations, (o1, o2) -> {
            return compareLocations( o1,  o2);
        });

        StringBuilder sb = new StringBuilder();
        sb.append(LocationCluster.class.getSimpleName());
        sb.append("-");
        for (MPLocation l : locations) {
            // Indices are appended with a separator, e.g. 3 and 17 give "LocationCluster-3_17_".
            sb.append(l.getIndex());
            sb.append("_");
        }

        return sb.toString();
    }

    // ---------------------------------------------
    // Static helpers
    // ---------------------------------------------

    private static int compareLocations(MPLocation lhs, MPLocation rhs) {
        return Integer.compare(lhs.getIndex(), rhs.getIndex());
    }

    /**
     * Arithmetic mean of latitudes and longitudes: (10, 20) and (12, 24) give (11, 22). An empty
     * list gives null.
     */
    private static MPLatLng calculateCenter( final List<MPLocation> locations )
    {
        if(locations.size() == 0) {
            return null;
        }

        if(locations.size() == 0) {
            return new MPLatLng(0, 0);
        }

        double count = locations.size() * 1.0;
        double sumOfLat = 0;
        double sumOfLng = 0;
        for (MPLocation location : locations)
        {
            sumOfLat += location.getPosition().getLat();
            sumOfLng += location.getPosition().getLng();
        }
        return new MPLatLng( (sumOfLat / count), (sumOfLng / count) );
    }
}
