/*
 * Runs the hit test for one map click. It builds a small screen square around the clicked point
 * and finds the locations inside it on the given floor. It keeps only those that are also in
 * tileLocations, are large enough and contain the point. The survivors are sorted so the location
 * whose nearest edge is closest comes first, and the list is offered to the map-click listener.
 * Unless that listener consumes the click, the first location is reported as the selection.
 */
package com.quadarix.core;

import android.content.Context;
import android.graphics.Point;

import com.quadarix.core.models.MPLatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class MapClickTask implements Runnable {
    /**
     * Set to true in the static block, so the null assertion in run never throws.
     */
    private static final boolean assertionsOff;
    MPLatLng latLng;
    MPIProjection viewProjection;
    OnLocationSelectedListener onLocationSelectedListener;
    Context context;
    int filterZLevel;
    /**
     * A location is kept only when it also appears in this list.
     */
    ArrayList<MPLocation> tileLocations;
    MPOnMapClickListener mapClickListener;

    static {
        assertionsOff = true;
    }

    MapClickTask(MPLatLng latLng, MPIProjection viewProjection, OnLocationSelectedListener onLocationSelectedListener, Context context, int filterZLevel, ArrayList<MPLocation> tileLocations, MPOnMapClickListener mapClickListener) {
        this.latLng = latLng;
        this.viewProjection = viewProjection;
        this.onLocationSelectedListener = onLocationSelectedListener;
        this.context = context;
        this.filterZLevel = filterZLevel;
        this.tileLocations = tileLocations;
        this.mapClickListener = mapClickListener;
    }

    // Locations containing the clicked point come first, the rest is ordered by coverage
    private int compareByCoverage(MPLocation lhs, MPLocation rhs) {
        float lhsContain;
        float rhsContain;
        MPGeometry lhsGeometry = lhs.getGeometry();
        MPGeometry rhsGeometry = rhs.getGeometry();
        boolean lhsInside = lhsGeometry.isInside(this.latLng);
        boolean rhsInside = rhsGeometry.isInside(this.latLng);
        // run keeps only locations that contain the point, so this check never decides the order
        // there and the edge distances do.
        if (lhsInside != rhsInside) {
            return lhsInside ? -1 : 1;
        }
        // Any geometry that is not a multi-polygon is cast to MPPolygonGeometry, so geometry of
        // any other type throws ClassCastException.
        if (lhsGeometry instanceof MPMultiPolygonGeometry) {
            lhsContain = ((MPMultiPolygonGeometry) lhsGeometry).getSquaredDistanceToClosestEdge(this.latLng);
        } else {
            lhsContain = ((MPPolygonGeometry) lhsGeometry).getSquaredDistanceToClosestEdge(this.latLng);
        }
        if (rhsGeometry instanceof MPMultiPolygonGeometry) {
            rhsContain = ((MPMultiPolygonGeometry) rhsGeometry).getSquaredDistanceToClosestEdge(this.latLng);
        } else {
            rhsContain = ((MPPolygonGeometry) rhsGeometry).getSquaredDistanceToClosestEdge(this.latLng);
        }
        // A smaller squared distance to the closest edge sorts first, e.g. 4.0 before 9.0; equal
        // values return 0.
        if (lhsContain < rhsContain) {
            return -1;
        }
        if (lhsContain > rhsContain) {
            return 1;
        }
        return 0;
    }

    @Override
    public void run() {
        // Without a context no hit test is made and neither listener is called.
        if (this.context == null) {
            return;
        }
        Point pos = this.viewProjection.toScreenLocation(this.latLng);
        if (!assertionsOff && pos == null) {
            throw new AssertionError();
        }
        // This is half the 48-unit touch size, so the square spans pxSize each way from the click;
        // if toDensityPixels(48) gives 96, each side reaches 48 px.
        int pxSize = DisplayScale.toDensityPixels(48) >> 1;
        // Screen y grows downward, so the top-right corner subtracts pxSize from y.
        Point topRightPx = new Point(pos.x + pxSize, pos.y - pxSize);
        Point bottomLeftPx = new Point(pos.x - pxSize, pos.y + pxSize);
        MPLatLng topRight = this.viewProjection.fromScreenLocation(topRightPx);
        MPLatLng bottomLeft = this.viewProjection.fromScreenLocation(bottomLeftPx);
        // If the projection cannot map a corner, the task ends without calling either listener.
        if (topRight == null || bottomLeft == null) {
            return;
        }
        MPMapExtend extend = new MPMapExtend(bottomLeft, topRight);
        List<MPLocation> locations = QuadaRix.getInstance().getLocationsInRect(extend, this.filterZLevel);
        // Locations smaller than this fraction of the square's area are dropped, e.g. an area of
        // 100 gives a threshold of about 34.03.
        float minimumAreaMeters = ((float) extend.area()) * 0.3402778f;
        ArrayList<MPLocation> sortedLocations = new ArrayList<>(locations.size());
        if (!locations.isEmpty()) {
            // Iterates from the last index down, so kept items enter in reverse query order;
            // Collections.sort is stable, so ties keep that reversed order.
            int i = locations.size();
            while (true) {
                i--;
                if (i < 0) {
                    break;
                }
                MPLocation loc = locations.get(i);
                if (this.tileLocations.contains(loc) && loc.getGeometry().getArea() > minimumAreaMeters && loc.getGeometry().isInside(this.latLng)) {
                    sortedLocations.add(loc);
                }
            }
            if (!sortedLocations.isEmpty()) {
                Collections.sort(sortedLocations, (lhs, rhs) -> compareByCoverage(lhs, rhs));
            }
        }
        if (this.mapClickListener != null) {
            ArrayList<MPLocation> arrayList = sortedLocations;
            if (sortedLocations.isEmpty()) {
                arrayList = new ArrayList<>();
            }
            // A true return consumes the click and suppresses the selection below.
            if (this.mapClickListener.onMapClick(this.latLng, arrayList)) {
                return;
            }
        }
        if (!sortedLocations.isEmpty()) {
            MPLocation firstLocation = sortedLocations.get(0);
            if (firstLocation != null) {
                // Only the head of the sorted list is reported.
                this.onLocationSelectedListener.onLocationSelected(firstLocation);
            }
        }
    }
}
