/*
 * Holds the live venue list plus two lookup maps, one keyed by id and one by lowercased
 * administrative id, and rebuilds both maps whenever the list changes in the constructor or in
 * merge. Merge reuses existing venue objects whose id reappears and marks each venue as created,
 * updated or removed through setState. It then refills the same list object, so views returned by
 * getVenues see the new set. Id and graph-id lookups scan the list, while getVenueByName uses the
 * administrative-id map. Two static helpers find the venue whose outline lies nearest a camera
 * target and measure bounding-box overlap with map bounds.
 */
package com.quadarix.core;

import android.text.TextUtils;

import com.quadarix.core.models.MPLatLng;
import com.quadarix.core.models.MPLatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MPVenueCollection {

    private final AtomicBoolean merging = new AtomicBoolean();
    private final List<MPVenue> venues;
    private final HashMap<String, MPVenue> venuesById;
    private final HashMap<String, MPVenue> venuesByAdministrativeId;
    private MPVenue defaultVenue;

    /**
     * Before indexing, each venue drops its empty aliases and fields. When two venues share an id
     * or lowercased administrative id, the later one in the list wins. Every venue needs a
     * non-null administrative id here.
     */
    private void rebuildIndexes() {

        venuesById.clear();
        venuesByAdministrativeId.clear();

        for (MPVenue venue : venues) {

            venue.clearEmptyAliases();
            venue.clearEmptyFields();

            venuesById.put(venue.getId(), venue);
            venuesByAdministrativeId.put(venue.getAdministrativeId().toLowerCase(), venue);
        }
    }

    /**
     * Keeps the venue with the smallest squared distance from the target to any segment between
     * consecutive ring vertices. Squaring keeps the same ordering as plain distance, and the
     * strict less-than lets the earlier venue win a tie. Returns null for missing input or when no
     * ring has two vertices.
     */
    public static MPVenue getVenueClosestToCameraTarget(MPLatLng cameraTarget, List<MPVenue> venues) {

        if (cameraTarget == null || venues == null || venues.isEmpty()) return null;

        double cameraLon = cameraTarget.getLng();
        double cameraLat = cameraTarget.getLat();
        double shortestD = Double.MAX_VALUE;
        MPVenue closestVenue = null;

        for (MPVenue v : venues) {

            for (double[][] polygon : v.getCoordinates()) {

                // Starting from the last vertex makes the first segment join it to the one before,
                // so each ring must have at least one vertex.
                double[] previous = polygon[polygon.length - 1];

                // Vertices hold longitude at index 0 and latitude at index 1, matching the order
                // of the camera arguments.
                for (int i = polygon.length -1; i-- > 0;  ) {
                    double[] current = polygon[i];

                    double d = MPFastSphericalUtils.getSquaredDistanceToLine(
                            cameraLon,
                            cameraLat,
                            previous[0], previous[1],
                            current[0], current[1]);

                    if (d < shortestD) {
                        shortestD = d;
                        closestVenue = v;
                    }

                    previous = current;
                }

            }

        }

        return closestVenue;

    }

    /**
     * Treats bb as min longitude, min latitude, max longitude, max latitude. For bb 0,0,2,2 and
     * bounds from 1,1 to 3,3, both overlaps are 1, so the area is 1; boxes that only touch or lie
     * apart give 0.
     */
    public static double intersectionArea(double[] bb, MPLatLngBounds latLngBounds) {

        double xOverlap = Math.min(bb[2], latLngBounds.getNorthEast().getLng()) - Math.max(bb[0], latLngBounds.getSouthWest().getLng());
        double yOverlap = Math.min(bb[3], latLngBounds.getNorthEast().getLat()) - Math.max(bb[1], latLngBounds.getSouthWest().getLat());

        if (xOverlap < 0 || yOverlap < 0) {
            return 0;
        } else {
            return xOverlap * yOverlap;
        }
    }

    /**
     * Stores the given list itself, so later merges also change the caller's list; the maps are
     * presized to the venue count.
     */
    MPVenueCollection(List<MPVenue> venues) {
        this.venues = venues;
        final int venueCount = venues.size();
        venuesById = new HashMap<>(venueCount);
        venuesByAdministrativeId = new HashMap<>(venueCount);
        rebuildIndexes();
    }

    /**
     * Merges the venues cache with a new collection of venues.
     *
     * @param newVenues
     *  A collection of venues
     *
     * @return
     *  <code>true</code>
     */
    boolean merge(MPVenueCollection newVenues) {
        this.merging.set(true);

        List<MPVenue> newVenuesList = newVenues.venues;
        ArrayList<MPVenue> recyclableVenues = new ArrayList<>(newVenuesList.size());

        // Walking the new list backwards leaves recyclableVenues, which becomes the final list, in
        // reverse order of the incoming venues.
        for (int i = newVenuesList.size(); --i >= 0; ) {
            MPVenue newVenue = newVenuesList.get(i);
            String newVenueId = newVenue.getId();

            // A matching old venue is updated in place, so references held elsewhere stay valid;
            // otherwise the incoming object itself is adopted.
            MPVenue oldVenue = venuesById.get(newVenueId);
            if (oldVenue != null) {
                oldVenue.copyFrom(newVenue);
                // updated
                oldVenue.setState(2);
                recyclableVenues.add(oldVenue);
            } else {
                // created
                newVenue.setState(1);
                recyclableVenues.add(newVenue);
            }
        }
        // If any venues have been recycled,
        // remove them from the original collection
        venues.removeAll(recyclableVenues);

        // These venues get state 3 and then leave the list, but the objects keep that mark.
        if (!venues.isEmpty()) {
            // Any remaining old venues have been removed
            for (MPVenue removed : venues) {
                removed.setState(3);
            }
        }

        // Refilling the same list rather than assigning a new one keeps unmodifiable views from
        // getVenues current. Indexes are rebuilt because ids may have been added or dropped.
        venues.clear();
        venues.addAll(recyclableVenues);

        rebuildIndexes();

        merging.set(false);
        return true;
    }
    List<MPVenue> getVenueList() {
        return this.venues;
    }


    /**
     * Resolves once and caches the result: first the venue whose id exactly equals the
     * defaultVenue app setting, else the first venue. With an empty list it returns null and tries
     * again on the next call. The cached venue stays even if a later merge drops it.
     */
    public MPVenue getDefaultVenue() {

        if (defaultVenue == null) {
            // 1. check app config
            MPAppConfig appConfig = QuadaRix.getAppConfig();
            if (appConfig != null) {
                HashMap<String, String> settings = appConfig.getAppSettings();
                if (settings != null) {
                    String defaultId = settings.get("defaultVenue");
                    if (defaultId != null) {
                        // Any exception during the scan is only logged in developer mode, and the
                        // first-venue fallback still applies.
                        try {
                            for (MPVenue venue : venues) {

                                if (defaultId.equals(venue.getId())) {
                                    defaultVenue = venue;
                                    break;
                                }
                            }
                        } catch (Exception ex) {
                            if (MPDebugLog.isDeveloperMode()) {

                                MPDebugLog.LogW(getClass().getSimpleName(), "Default venue was null!");
                            }
                        }
                    }
                }
            }

            // 2. arbitrarily get first
            if (defaultVenue == null && venues != null && venues.size() > 0) {
                defaultVenue = venues.get(0);
            }
        }
        return defaultVenue;
    }


    /**
     * Matches ids case-insensitively, unlike the exact-match id map used by merge; null entries
     * are skipped.
     */
    public MPVenue getVenueById(String venueId) {
        if (venues != null && !TextUtils.isEmpty(venueId)) {
            final List<MPVenue> mutableIntermediateList = venues;
            int len = mutableIntermediateList.size();
            for (int i = 0; i < len; i++) {
                MPVenue v = mutableIntermediateList.get(i);
                if (v != null && v.getId().equalsIgnoreCase(venueId))
                    return v;
            }
        }

        return null;
    }


    /**
     * Looks up the administrative-id map, lowercasing the argument the same way rebuildIndexes
     * stores keys.
     */
    public MPVenue getVenueByName(String venueName) {

        if (!TextUtils.isEmpty(venueName))
            return venuesByAdministrativeId.get(venueName.toLowerCase());

        return null;
    }


    /**
     * The view cannot be modified but follows the live list.
     */
    public List<MPVenue> getVenues() {
        return Collections.unmodifiableList(this.venues);
    }

    /**
     * Keeps venues whose bounding box overlaps the bounds, then swaps the one with the largest
     * overlap area to the front, which shifts the order of the others. For example, with overlap
     * areas 0.5 and 2, the second venue moves to index 0. Boxes that only touch the bounds pass
     * with area 0.
     */
    public List<MPVenue> getVenuesInBounds(MPLatLngBounds latLngBounds) {

        if (venues == null) return null;

        final int venueCount = venues.size();
        double maxAreaRatio = 0;
        MPVenue vMax = null;
        final ArrayList<MPVenue> venuesInBounds = new ArrayList<>(venueCount);
        double leftLng = latLngBounds.getSouthWest().getLng();
        double bottomLat = latLngBounds.getSouthWest().getLat();

        double rightLng = latLngBounds.getNorthEast().getLng();
        double topLat = latLngBounds.getNorthEast().getLat();


        for (MPVenue v : venues) {
            double[] bb = v.getBoundingBoxAsArray();

            if (bb == null) continue;

            if (rightLng < bb[0] ||
                    leftLng > bb[2] ||
                    topLat < bb[1] ||
                    bottomLat > bb[3]
            ) {
                continue;
            }

            double areaRatio = intersectionArea(bb, latLngBounds);
            // Using greater-or-equal lets a later venue win a tie, and lets a touching venue be
            // chosen when nothing overlaps more.
            if (areaRatio >= maxAreaRatio) {
                maxAreaRatio = areaRatio;
                vMax = v;
            }

            venuesInBounds.add(v);
        }

        // With no matches, vMax is null, indexOf gives -1 and nothing moves.
        int index = venuesInBounds.indexOf(vMax);
        if (index > 0 && venuesInBounds.size() > 1)
            Collections.swap(venuesInBounds, 0, index);

        return venuesInBounds;
    }

    /**
     * Venues dropped by a merge are no longer in the list, so their removed mark stays.
     */
    void resetVenues() {

        for (MPVenue venue : venues) {
            venue.clearState();
        }
    }

    /**
     * Same case-insensitive linear scan as getVenueById, comparing graph ids.
     */
    MPVenue getVenueByGraphId(String graphId) {

        if (venues != null && !TextUtils.isEmpty(graphId)) {
            final List<MPVenue> mutableIntermediateList = venues;
            int len = mutableIntermediateList.size();
            for (int i = 0; i < len; i++) {
                MPVenue v = mutableIntermediateList.get(i);
                if (v != null && v.getGraphId().equalsIgnoreCase(graphId))
                    return v;
            }
        }

        return null;
    }
}
