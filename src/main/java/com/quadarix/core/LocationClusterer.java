/*
 * Groups screen-overlapping location markers into clusters for one camera state. cluster() resets
 * the shared locations list and the clusters map, then repeats a pass of up to 10 rounds. Each
 * pass projects locations to screen points (selectPoints), builds an R-tree of icon rectangles
 * (getLocationSubsetRectList) and merges overlapping compatible locations (mergeClusters). The
 * rounds stop once a pass creates no new cluster. Each new cluster's own location is appended to
 * the locations list and keyed in the clusters map, so later passes treat it as a single marker
 * that can absorb more. Finally one view model is built per cluster, and every cluster is
 * registered as a page on the callback.
 */
package com.quadarix.core;

import com.github.davidmoten.rtree.Entry;
import com.github.davidmoten.rtree.RTree;
import com.github.davidmoten.rtree.geometry.Geometries;
import com.github.davidmoten.rtree.geometry.Geometry;
import com.github.davidmoten.rtree.geometry.Rectangle;
import com.github.davidmoten.rtree.internal.EntryDefault;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class LocationClusterer {

    private final MPIProjection projection;
    private final CameraTargetState callback;
    private final List<MPLocation> locations;
    private final MPClusterIconAdapter iconAdapter;
    /**
     * Keyed by the synthetic location that represents each cluster, as returned by
     * LocationCluster.getClusterLocation.
     */
    private final HashMap<MPLocation, LocationCluster> clusters;

    LocationClusterer(CameraTargetState callback, MPClusterIconAdapter iconAdapter, MPIProjection projection) {
        this.locations = new ArrayList<>();
        this.clusters = new HashMap<>();

        this.callback = callback;
        this.iconAdapter = iconAdapter;
        this.projection = projection;
    }

    List<MPViewModel> cluster(List<MPLocation> locations) {
        // Both collections are rebuilt from scratch on every call, so no cluster survives from a
        // previous camera state.
        this.clusters.clear();

        this.locations.clear();
        this.locations.addAll(locations);

        // clusterCount starts at Integer.MAX_VALUE only so the first pass runs. Only newly created
        // clusters count, so a pass that merely grows existing clusters ends the loop.
        int cycles = 0, clusterCount=Integer.MAX_VALUE;
        while (clusterCount > 0 && cycles < 10) {
            // Points are re-projected each pass because the locations list changes as clusters are
            // added and members removed.
            final HashMap<MPLocation, Point> pointMap = this.selectPoints();

            // Make a tree consisting of rectangles of the icon bounds.
            RTree<MPLocation, Geometry> quadTree = RTree.create(this.getLocationSubsetRectList(pointMap));
            clusterCount = this.mergeClusters(quadTree, pointMap);

            cycles++;
        }

        // Update the result with latest clusters.
        final ArrayList<MPViewModel> result = new ArrayList<>(clusters.size());
        for (Map.Entry<MPLocation, LocationCluster> cluster : clusters.entrySet()) {
            LocationCluster clusterValue = cluster.getValue();
            if (clusterValue != null) {
                // The display rule of the first member location is used for the whole cluster
                // icon, which assumes the cluster has at least one location.
                MPDisplayRule locationRule = QuadaRix.getInstance().getDisplayRulesRef().get().getLocationRule(clusterValue.getLocations().get(0));
                MPViewModel clusterIcon = cluster.getValue().createViewModel(projection, locationRule);
                if (clusterIcon != null) {
                    result.add(clusterIcon);
                }
            }
        }

        // Set processed clustered locations.
        callback.clearPages();
        for (Map.Entry<MPLocation, LocationCluster> entry : clusters.entrySet()) {

            LocationCluster cluster = entry.getValue();
            callback.addPage(cluster);
        }

        return result;
    }

    /**
     * Converts the points of the locations into screen coordinates, skipping the locations
     * whose point can't be projected.
     */
    private HashMap<MPLocation, Point> selectPoints() {
        // Only locations that project to a screen point get an entry. mergeClusters relies on this
        // map to skip the rest.
        final HashMap<MPLocation, Point> points = new HashMap<>();
        for (MPLocation location : locations) {
            final Point point = projection.toScreenLocation(location.getPoint().getLatLng());
            if (point == null) {
                continue;
            }
            points.put(location, point);
        }

        return points;
    }

    /**
     * @return Returns the tree entries for the locations whose display rule is valid at the current zoom level.
     * Each entry holds the location and the screen bounds of its icon, or of its cluster icon when the location is a cluster.
     */
    private List<Entry<MPLocation, Geometry>> getLocationSubsetRectList(HashMap<MPLocation, Point> locations) {

        final List<Entry<MPLocation, Geometry>> result = new ArrayList<>();

        for (Map.Entry<MPLocation, Point> entry : locations.entrySet()) {

            MPLocation location = entry.getKey();
            MPDisplayRule rule = QuadaRix.getDisplayRule(location);

            // Is the rule valid at the current zoom level
            if (rule == null || !rule.isIconOrLabelVisibleAt(projection.getZoom(), (int)(projection.getZoom() - projection.getNativeZoom()))) {
                continue;
            }

            // The selection flag is cleared only for locations whose rule passes, ahead of the
            // merge checks in mergeClusters.
            location.isSelected = false;

            Point point = entry.getValue();
            Bitmap icon = null;
            // A visible location keyed in clusters is a cluster marker. Its rectangle uses the
            // cluster icon centered on the cluster center, and if that center cannot be projected
            // the location is left out of the tree.
            if (location.isVisible && clusters.containsKey(location)) {
                // Update the location point:
                LocationCluster cluster = clusters.get(location);
                MPViewModel clusterIcon = cluster.createViewModel(projection, rule);
                if (clusterIcon != null) {
                    icon = clusterIcon.getImage();
                    // Place the cluster icon at the cluster's center.
                    point = projection.toScreenLocation(cluster.getCenter());
                    if (point == null) {
                        continue;
                    }
                }
            }

            // Falls back to the location's own marker icon, including for a cluster whose view
            // model came back null. Locations with no icon at all get no rectangle and so can
            // never be found by the search.
            if (icon == null) {
                icon = location.getMarkerIconPair().first;
            }

            if (icon == null) {
                continue;
            }

            Rectangle iconBounds = computeIconBounds(icon, point);

            result.add(new EntryDefault<>(location, iconBounds));
        }

        return result;
    }

    /**
     * The mergeClusters method searches the tree for the locations overlapping the icon of each location
     * and merges the ones that can be clustered.
     * @param cluster - The tree containing all locations
     * @return The number of new clusters
     */
    private int mergeClusters(RTree<MPLocation, Geometry> cluster, HashMap<MPLocation, Point> pointsList) {
        final ArrayList<LocationCluster> newClusters = new ArrayList<>();
        final ArrayList<MPLocation> processedList = new ArrayList<>();

        for (MPLocation location : locations) {

            // Locations without a projected point in this pass are not searched, though they may
            // still be reached as hits of other locations.
            if (location.isSelected || !pointsList.containsKey(location)) {
                continue;
            }

            final Bitmap icon = location.getMarkerIconPair().first;
            if (icon == null) {
                continue;
            }

            final Point point = pointsList.get(location);
            final Rectangle iconBounds = computeIconBounds(icon, point);

            ArrayList<MPLocation> subsetOfItems = new ArrayList<>();
            // The search returns every entry whose rectangle intersects this icon, including the
            // location itself. canCluster rejects the location itself because its index equals its
            // own.
            cluster.search(iconBounds).forEach(x -> subsetOfItems.add(x.value()));

            ArrayList<MPLocation> itemsToCluster = new ArrayList<>();
            for (MPLocation item : subsetOfItems) {

                MPDisplayRule rule = QuadaRix.getDisplayRule(location);
                // Is the rule valid at the current zoom level
                if (rule == null || !rule.isIconOrLabelVisibleAt(projection.getZoom(), (int)(projection.getZoom() - projection.getNativeZoom()))) {
                    continue;
                }

                // A visible hit that is a cluster contributes its member locations, each checked
                // against the current location. A visible hit that is not in clusters contributes
                // nothing.
                if (item.isVisible) {
                    LocationCluster clusterItem = clusters.get(item);
                    if (clusterItem != null) {
                        for (MPLocation clusterLoc : clusterItem.getLocations()) {
                            if (canCluster(location, clusterLoc))
                                itemsToCluster.add(clusterLoc);
                        }
                    }
                } else if (canCluster(location, item)) {
                    itemsToCluster.add(item);
                }
            }

            if (itemsToCluster.size() > 0) {
                // A visible current location with a cluster grows that cluster. Overlapping
                // clusters are merged in and dropped from the map, a page known to the callback is
                // merged by location id, and plain locations are added and queued for removal.
                if (location.isVisible) {
                    LocationCluster currentCluster = clusters.get(location);
                    if (currentCluster != null) {
                        for (MPLocation locationToAdd : itemsToCluster) {
                            if (locationToAdd.isVisible && this.clusters.containsKey(locationToAdd)) {
                                currentCluster.mergeCluster(this.clusters.get(locationToAdd));
                                this.clusters.remove(locationToAdd);
                            } else if (locationToAdd.isVisible && this.callback.getPage(locationToAdd.getLocationId()) != null) {
                                currentCluster.mergeCluster(this.callback.getPage(locationToAdd.getLocationId()));
                            } else if (!locationToAdd.isVisible) {
                                processedList.add(locationToAdd);
                                currentCluster.updateLocations(Collections.singletonList(locationToAdd));
                            }
                        }
                    }
                } else {
                    // A plain current location starts a new cluster with every hit not flagged as
                    // selected.
                    ArrayList<MPLocation> locationList = new ArrayList<>();
                    locationList.add(location);
                    for (MPLocation locationToAdd : itemsToCluster) {
                        if (locationToAdd.isSelected) {
                            continue;
                        }
                        locationList.add(locationToAdd);
                    }
                    // The current location is always in the list, so fewer than two entries means
                    // no hit survived and no cluster is made.
                    if (locationList.size() < 2) continue;

                    LocationCluster newLocationCluster = new LocationCluster(locationList, iconAdapter);
                    processedList.addAll(locationList);
                    newClusters.add(newLocationCluster);
                }
            }
        }

        // New cluster locations are added only after the loop, because changing the locations list
        // while iterating over it would throw ConcurrentModificationException.
        for (LocationCluster locationCluster : newClusters) {
            MPLocation clusterLocation = locationCluster.getClusterLocation();
            locations.add(clusterLocation);
            clusters.put(clusterLocation, locationCluster);
        }

        // Members absorbed into clusters leave the list, so the next pass sees their cluster
        // location in their place.
        locations.removeAll(processedList);
        return newClusters.size();
    }

    /**
     * The computeIconBounds method returns the screen bounds of the icon centered on the point
     */
    private Rectangle computeIconBounds(final Bitmap icon, Point point) {

        final int markerWidth = icon.getWidth();
        final int markerHeight = icon.getHeight();

        final int x = point.x;
        final int y = point.y;

        // Halves use integer division, so odd sizes lose a pixel: a 31×20 icon at (100,50) spans x
        // 85..115 and y 40..60.
        return Geometries.rectangle(x - (markerWidth / 2), y - (markerHeight / 2), x + (markerWidth / 2), y + (markerHeight / 2));
    }

    /**
     * The canCluster method will check whether the Location is eligible for Clustering.
     */
    private boolean canCluster(MPLocation location1, MPLocation location2) {
        // A null second location or a missing type on either location never clusters.
        if (location2 == null || location1.getType() == null || location2.getType() == null) {
            return false;
        }

        // Only locations of the same type and with a different index can cluster together
        if (location1.getType().equalsIgnoreCase(location2.getType()) && location1.getIndex() != location2.getIndex()) {
            // Locations of the venue, building and floor base types never cluster, and both
            // locations must be on the same floor index.
            if (location1.getBaseType() != MPLocationBaseType.VENUE && location1.getBaseType() != MPLocationBaseType.BUILDING && location1.getBaseType() != MPLocationBaseType.FLOOR &&
                    location2.getBaseType() != MPLocationBaseType.VENUE && location2.getBaseType() != MPLocationBaseType.BUILDING && location2.getBaseType() != MPLocationBaseType.FLOOR &&
                    location1.getFloorIndex() == location2.getFloorIndex()) {

                return true;
            }
        }

        return false;
    }


}
