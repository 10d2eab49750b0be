package com.quadarix.core;

import android.text.TextUtils;

import com.quadarix.core.models.MPLatLng;
import com.quadarix.core.models.MPLatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The MPBuildingCollection class
 */
public class MPBuildingCollection
{
    /**
     * The list passed to the constructor is kept, not copied, so updateFrom rewrites the caller's
     * list in place.
     */
    final List<MPBuilding> buildings;
    private final HashMap<String, MPBuilding> buildingsById;
    /**
     * Keys are lower-cased administrative ids, so every lookup must lower-case its key too.
     */
    private final HashMap<String, MPBuilding> buildingsByAdminId;

    /**
     * Set to true for the whole of updateFrom.
     */
    private final AtomicBoolean merging = new AtomicBoolean();

    MPBuildingCollection(final List<MPBuilding> buildings) {
        this.buildings = buildings;

        int numBuildings = buildings.size();

        buildingsById = new HashMap<>(numBuildings);
        buildingsByAdminId = new HashMap<>(numBuildings);

        indexBuildings();
    }

    /**
     * Indexes every building by id and by lower-cased administrative id. When two buildings share
     * a key, the later one in the list wins. Every building must have a non-null administrative
     * id, or toLowerCase throws.
     */
    private void indexBuildings() {
        HashMap<String, MPBuilding> localBuildingsById = buildingsById;
        HashMap<String, MPBuilding> localBuildingsByAdminId = buildingsByAdminId;

        for (MPBuilding building : buildings) {
            building.clearEmptyAliases();
            building.clearEmptyFields();

            localBuildingsById.put(building.getId(), building);

            String adminId = building.getAdministrativeId().toLowerCase();
            localBuildingsByAdminId.put(adminId, building);
        }
    }

    /**
     * Gets the MPBuilding with an outline edge closest to the current camera position on the Map
     * @param cameraPosition The current MPLatLng position for the center of the camera
     * @param buildings The MPBuilding list to run the test against
     * @return The building with an edge closest to the cameraTarget. Null if the position or the list is null or the list is empty.
     */
    public static MPBuilding getBuildingClosestToCameraTarget(MPLatLng cameraPosition, List<MPBuilding> buildings) {
        if(cameraPosition == null || buildings == null || buildings.isEmpty()) {
            return null;
        }

        // Polygon points are read as [x, y] pairs in this same longitude, latitude order.
        final double camX = cameraPosition.getLng();
        final double camY = cameraPosition.getLat();

        double minDistance = Double.MAX_VALUE;
        MPBuilding theBuilding = null;

        // Iterates over a copy, so later changes to the passed list do not disturb the loop.
        for (MPBuilding building : new ArrayList<>(buildings)) {
            for (double[][] polygon : building.getCoordinates()) {
                // Begin from last point in polygon
                double[] previousPoint = polygon[polygon.length -1];

                // Each step measures the edge between the previous point and this one, starting
                // from the last point. For points p0..p3 the edges are p3-p2, p2-p1 and p1-p0. A
                // polygon with one point adds no edge, and an empty polygon throws.
                for (int jj = polygon.length -2; jj >= 0; --jj) {
                    double[] point = polygon[jj];
                    double squaredDistanceToLine = MPFastSphericalUtils.getSquaredDistanceToLine(camX,
                            camY,
                            previousPoint[0],
                            previousPoint[1],
                            point[0],
                            point[1]);

                    // Strict comparison, so on a tie the building met first is kept.
                    if (squaredDistanceToLine < minDistance) {
                        theBuilding = building;
                        minDistance = squaredDistanceToLine;
                    }

                    previousPoint = point;
                }
            }
        }

        return theBuilding;
    }

    /**
     * Overlap area in squared degrees. For example, [0..2]x[0..2] and [1..3]x[1..3] give width 1
     * and height 1, so the area is 1. Bounds that are disjoint or only touch give 0.
     */
    public static double intersectionArea(MPLatLngBounds bounds1, MPLatLngBounds bounds2) {
        double lng1 = Math.min(bounds1.getNorthEast().getLng(), bounds2.getNorthEast().getLng());
        double lng2 = Math.max(bounds1.getSouthWest().getLng(), bounds2.getSouthWest().getLng());

        double lat1 = Math.min(bounds1.getNorthEast().getLat(), bounds2.getNorthEast().getLat());
        double lat2 = Math.max(bounds1.getSouthWest().getLat(), bounds2.getSouthWest().getLat());

        double width = lng1 - lng2;
        double height = lat1 - lat2;

        if ((width < 0) || (height < 0))
            return 0;

        return width * height;
    }

    /**
     * Get the building at specified coordinates
     * @param position the position
     * @return MPBuilding - the building for the given coordinate or null if not within any building's bounding box(es)
     */
    public MPBuilding getBuilding(MPLatLng position) {
        // The bounding box is read as [west, south, east, north]. The comparisons are strict, so a
        // point exactly on an edge is outside. The first matching building in list order is
        // returned. A null position throws.
        double latitude = position.getLat();
        double longitude = position.getLng();

        for (MPBuilding building : buildings) {
            double[] bounds = building.getBoundingBoxAsArray();

            if (latitude  < bounds[3] &&
                    latitude  > bounds[1] &&
                    longitude < bounds[2] &&
                    longitude > bounds[0]) {
                return building;
            }
        }

        return null;
    }

    /**
     * Get the QuadaRix' building object with a specific administrative ID
     * @param adminId The ID of the administrative information container that should be part of this building.
     * @return the MPBuilding corresponding to the supplied ID, null if the administrative was not found.
     */
    public MPBuilding getBuildingByAdminId(String adminId) {
        // Lookup ignores case because both keys and query are lower-cased. Null or empty input
        // gives null.
        if(! TextUtils.isEmpty(adminId)){
            return buildingsByAdminId.get(adminId.toLowerCase());
        }

        return null;
    }

    /**
     * Get the QuadaRix' building object with a specific ID
     * @param buildingId The ID of the building to return
     * @return the QuadaRix' building object with the supplied ID, or null if the building was not found
     */
    public MPBuilding getBuildingById(String buildingId){
        // Scans the list instead of using the id map, matching ids without regard to case. The
        // first match wins.
        if(buildings == null || TextUtils.isEmpty(buildingId)){
            return null;
        }

        final int numBuildings = buildings.size();

        for(int i=0; i<numBuildings; i++){
            MPBuilding building = buildings.get(i);

            if(building != null && building.getId().equalsIgnoreCase(buildingId)){
                return building;
            }
        }

        return null;
    }

    /**
     * This function returns a list of the QuadaRix' building objects.
     * @return an unmodifiable list of MPBuilding objects in this collection.
     */
    public List<MPBuilding> getBuildings(){
        // This is a read-only view, so it reflects later changes made by updateFrom.
        return Collections.unmodifiableList(buildings);
    }

    /**
     * Among the buildings whose bounding box intersects the given bounds, returns the one with a bounding box edge
     * closest to the center of the bounds
     * @param bounds The bounds for the search
     * @return null if there are no intersecting buildings, or the building with the nearest bounding box edge
     */
    public MPBuilding getBuildingInBounds(MPLatLngBounds bounds) {
        // A null bounds argument throws.
        if (buildings == null) {
            return null;
        }

        double minDistance = Double.MAX_VALUE;
        MPBuilding nearestBuilding = null;

        double west = bounds.getSouthWest().getLng();
        double east = bounds.getNorthEast().getLng();
        double south = bounds.getSouthWest().getLat();
        double north = bounds.getNorthEast().getLat();

        // Centre of the bounds, e.g. west 10 and east 12 give lng 11.
        double lng = (west + east) * 0.5;
        double lat = (south + north) * 0.5;

        // Buildings that merely touch the bounds pass the strict tests. Their box edges are then
        // measured in the order south, east, north, west.
        for (MPBuilding building : buildings) {
            double[] bbox = building.getBoundingBoxAsArray();

            if(east < bbox[0] || west > bbox[2]){
                continue; // No intersection possible!
            }
            if(north < bbox[1] || south > bbox[3]){
                continue; // No intersection possible!
            }

            // Test segments
            double squaredDistance = MPFastSphericalUtils.getSquaredDistanceToLine(lng, lat, bbox[0], bbox[1], bbox[2], bbox[1]);
            if (squaredDistance < minDistance) {
                minDistance = squaredDistance;
                nearestBuilding = building;
            }

            squaredDistance = MPFastSphericalUtils.getSquaredDistanceToLine(lng, lat, bbox[2], bbox[1], bbox[2], bbox[3]);
            if (squaredDistance < minDistance) {
                minDistance = squaredDistance;
                nearestBuilding = building;
            }

            squaredDistance = MPFastSphericalUtils.getSquaredDistanceToLine(lng, lat, bbox[0], bbox[3], bbox[2], bbox[3]);
            if (squaredDistance < minDistance) {
                minDistance = squaredDistance;
                nearestBuilding = building;
            }

            squaredDistance = MPFastSphericalUtils.getSquaredDistanceToLine(lng, lat, bbox[0], bbox[1], bbox[0], bbox[3]);
            if (squaredDistance < minDistance) {
                minDistance = squaredDistance;
                nearestBuilding = building;
            }
        }

        return nearestBuilding;
    }

    /**
     * Returns the buildings whose bounding box intersects the given bounds, with the building of largest overlap (area) first.
     *
     * @param bounds The bounds for the search
     * @return A list of intersecting buildings, the one with the largest overlap first.
     */
    public List<MPBuilding> getBuildingsInBounds(MPLatLngBounds bounds)
    {
        if (buildings == null) {
            return null;
        }

        // Holds the building with the largest overlap. Because the test is >=, a tie goes to the
        // later building, and a touching building with zero overlap still qualifies.
        MPBuilding nearestBuilding = null;
        double maxOverlap = 0.0;

        ArrayList<MPBuilding> arrayList = new ArrayList<>();
        double west = bounds.getSouthWest().getLng();
        double east = bounds.getNorthEast().getLng();
        double south = bounds.getSouthWest().getLat();
        double north = bounds.getNorthEast().getLat();

        for (MPBuilding building : buildings) {
            double[] bbox = building.getBoundingBoxAsArray();

            if(east < bbox[0] || west > bbox[2]){
                continue; // No intersection possible!
            }
            if(north < bbox[1] || south > bbox[3]){
                continue; // No intersection possible!
            }

            double overlap = intersectionArea(bbox, bounds);
            if (overlap >= maxOverlap) {
                maxOverlap = overlap;
                nearestBuilding = building;
            }

            arrayList.add(building);
        }

        // Only the largest-overlap building moves to the front, taking the place of the building
        // it swaps with. For example, [A, B, C] with C largest becomes [C, B, A].
        int index = arrayList.indexOf(nearestBuilding);
        if (index > 0 && arrayList.size() > 1) {
            Collections.swap(arrayList, 0, index);
        }

        return arrayList;
    }

    /**
     * Same as the bounds-pair overload, with bbox read as [west, south, east, north].
     */
    public static double intersectionArea(double[] bbox, MPLatLngBounds bounds) {
        double lng1 = Math.min(bbox[2], bounds.getNorthEast().getLng());
        double lng2 = Math.max(bbox[0], bounds.getSouthWest().getLng());

        double lat1 = Math.min(bbox[3], bounds.getNorthEast().getLat());
        double lat2 = Math.max(bbox[1], bounds.getSouthWest().getLat());

        double width = lng1 - lng2;
        double height = lat1 - lat2;

        if ((width < 0) || (height < 0))
            return 0;

        return width * height;
    }

    /**
     * Matches buildings by id. A matched building keeps its existing instance, updated through
     * copyFrom. Buildings missing from the update are flagged before the list is replaced. Always
     * returns true.
     */
    boolean updateFrom(MPBuildingCollection updates) {
        merging.set(true);

        final List<MPBuilding> updateBuildings = updates.buildings;
        final int numUpdates = updateBuildings.size();
        final HashMap<String, MPBuilding> localBuildingsById = buildingsById;
        ArrayList<MPBuilding> newBuildings = new ArrayList<>(numUpdates);

        // Walks the update backwards, so the result is in reverse update order. For example, [A,
        // B, C] becomes [C, B, A].
        for(int i=updateBuildings.size(); --i >=0;){
            MPBuilding b = updateBuildings.get(i);
            MPBuilding existingBuilding = localBuildingsById.get(b.getId());

            if(existingBuilding != null){
                existingBuilding.copyFrom(b);
                existingBuilding.setState(2);

                newBuildings.add(existingBuilding);
            }
            else {
                b.setState(1);
                newBuildings.add(b);
            }
        }

        // Removes the matched buildings, leaving only those absent from the update.
        buildings.removeAll(newBuildings);

        // Buildings not present in the update are marked as removed
        if(! buildings.isEmpty()){
            for(MPBuilding building : buildings) {
                building.setState(3);
            }
        }

        buildings.clear();
        buildings.addAll(newBuildings);

        buildingsById.clear();
        buildingsByAdminId.clear();

        // Indexes the new list so new buildings can be found by id and administrative id.
        indexBuildings();

        merging.set(false);

        return true;
    }
}
