/*
 * Models one route leg that Gson fills through the SerializedName fields, and derives display data
 * from it on demand. Coordinates arrive as geometry plus start and end locations. getPoints and
 * getLatLngs turn them into cached lists, and the endpoint getters cache single points. Each
 * setter or adder that changes geometry or an endpoint clears the matching cache, so the next read
 * rebuilds it. Locality, highway code and vehicle code start at -1, and are computed on first read
 * or at once by their setters. setSteps makes a composite step whose geometry, endpoints, distance
 * and duration come from its substeps.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import com.quadarix.core.models.MPLatLng;


import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MPRouteStep {

    /**
     * Locality values returned by computeLocality and cached in the locality field;
     * isOutsideVenue, isOutsideOnVenue and isInsideBuilding compare against them.
     */
    public static final int IS_OUTSIDE_VENUE = 0;
    public static final int IS_OUTSIDE_ON_VENUE = 1;
    public static final int IS_INSIDE = 2;

    /**
     * Default instruction text keyed by maneuver, used by getHtmlInstructions. Both u-turn
     * directions give the same text, and a maneuver not listed here looks up to null.
     */
    private static final Map<String, String> maneuverInstructions = new HashMap<String, String>() {{
        put("straight", "Continue straight ahead");
        put("turn-left", "Turn left");
        put("turn-right", "Turn right");
        put("turn-sharp-left", "Turn sharp left");
        put("turn-sharp-right", "Turn sharp right");
        put("turn-slight-left", "Turn slight left");
        put("turn-slight-right", "Turn slight right");
        put("uturn-left", "Turn around");
        put("uturn-right", "Turn around");
    }};

    @SerializedName("distance")
    private MPRouteProperty distanceProperty;
    @SerializedName("duration")
    private MPRouteProperty durationProperty;

    /**
     * Public and writable directly, so assigning here skips resetEndpointCaches; setStartLocation
     * and setEndLocation clear the cached points.
     */
    @SerializedName("start_location")
    public MPRouteCoordinate startLocation;
    @SerializedName("end_location")
    public MPRouteCoordinate endLocation;

    /**
     * Source for getPoints and getLatLngs. When it is null those getters fall back to the start
     * and end locations, but an empty list yields empty results.
     */
    @SerializedName("geometry")
    private List<MPRouteCoordinate> geometry;

    @SerializedName("highway")
    private String highway;

    @SerializedName("abutters")
    private String abutters;
    /**
     * Has no SerializedName; it is derived from abutters and starts at -1 so the first read computes
     * it.
     */
    private int locality;

    /**
     * Null until set or derived; getHtmlInstructions fills it in once from the maneuver and
     * highway.
     */
    @SerializedName("html_instructions")
    private String htmlInstructions;
    @SerializedName("maneuver")
    private String maneuver;

    @SerializedName("travel_mode")
    private String travelMode;
    @SerializedName("steps")
    private List<MPRouteStep> steps;
    /**
     * Caches built lazily from geometry or the endpoints; null means they must be rebuilt on the
     * next read.
     */
    private List<MPPoint> points;
    private List<MPLatLng> latLngs;
    private MPPoint startPoint;
    private MPPoint endPoint;
    private MPLatLng startGLatLng;
    private MPLatLng endGLatLng;

    /**
     * -1 marks a value not yet computed from highway or travelMode.
     */
    private int highwayCode;
    private int travelModeVehicle;

    // Transit
    @SerializedName("polyline")
    private MPRoutePolyline polyline;
    @SerializedName("transit_details")
    private MPTransitDetails transitDetails;
    @SerializedName("available_travel_modes")
    private List<String> availableTravelModes;

    public MPRouteStep() {
        distanceProperty = new MPRouteProperty(0.0f, null, null);
        durationProperty = new MPRouteProperty(0.0f, null, null);
        geometry = new ArrayList<>();
        steps = new ArrayList<>();
        availableTravelModes = new ArrayList<>();
        // -1 makes the first locality read call computeLocality, because valid localities are 0 to
        // 2.
        locality = -1;
        highwayCode = -1;
        travelModeVehicle = -1;
    }

    /**
     * On-demand evaluation helper.
     * Call it whenever the start or end location is set to reset cached values.
     */
    private void resetEndpointCaches() {
        // Only the cached conversions are cleared; startLocation and endLocation themselves stay.
        startPoint = endPoint = null;
        startGLatLng = endGLatLng = null;
    }

    /**
     * On-demand evaluation helper.
     * Call it whenever geometry is set to reset cached values.
     */
    private void resetPointCaches() {
        points = null;
        latLngs = null;
    }

    /**
     * Maps abutters to a locality. Null or empty gives IS_OUTSIDE_VENUE, and the two known names
     * match case-insensitively, so "insidebuilding" gives IS_INSIDE.
     */
    private int computeLocality() {
        if (abutters == null || abutters.isEmpty()) {
            return IS_OUTSIDE_VENUE;
        }

        if (abutters.equalsIgnoreCase("OutsideOnVenue")) {
            return IS_OUTSIDE_ON_VENUE;
        }
         else if (abutters.equalsIgnoreCase("InsideBuilding")) {
            return IS_INSIDE;
         }

        else {
            // Unknown abutters values are treated as inside.
            if (MPDebugLog.isDeveloperMode()) {
                MPDebugLog.Assert(false, "Unknown abutters value");
            }
            // Any other text, for example a misspelt name, still resolves to IS_INSIDE; the assert
            // fires only in developer mode.
            return IS_INSIDE;
        }

    }

    /**
     * Creates the list if it was set to null, and clears the point caches so getPoints includes
     * the new coordinate.
     */
    public void addGeometry(MPRouteCoordinate point) {
        if (geometry == null) {
            geometry = new ArrayList<>(1);
        }
        geometry.add(point);

        resetPointCaches();
    }

    public String getAbutters() {
        return abutters == null ? "" : abutters;
    }

    public List<String> getAvailableTravelModes() {
        return availableTravelModes;
    }

    /**
     * A null property, for example after setDistanceProperty(null), is replaced by a zero-valued
     * one, so this returns 0 and getDistanceProperty stops returning null.
     */
    public float getDistance() {
        if (distanceProperty == null) {
            distanceProperty = new MPRouteProperty(0.0f);
        }
        return distanceProperty.getValue();
    }

    public MPRouteProperty getDistanceProperty() {
        return distanceProperty;
    }

    public float getDuration() {
        if (durationProperty == null) {
            durationProperty = new MPRouteProperty(0.0f);
        }
        return durationProperty.getValue();
    }

    public MPRouteProperty getDurationProperty() {
        return durationProperty;
    }

    public String getEndFloorName() {
        return endLocation.getFloorName();
    }

    /**
     * Reads endLocation directly and, unlike getEndPoint, has no geometry fallback, so endLocation
     * must be set first.
     */
    public MPLatLng getEndGLatLng() {
        if (endGLatLng == null) {
            endGLatLng = new MPLatLng(endLocation.getLat(), endLocation.getLng());
        }
        return endGLatLng;
    }

    public MPRouteCoordinate getEndLocation() {
        return endLocation;
    }

    /**
     * With no endLocation, the last geometry coordinate is stored as endLocation and then used;
     * geometry must then be non-empty. Unlike the lat/lng cache, the point keeps the z index.
     */
    public MPPoint getEndPoint() {
        if (endPoint == null) {
            if (endLocation == null) {
                endLocation = geometry.get(geometry.size() - 1);
            }
            endPoint = new MPPoint(endLocation.getLat(), endLocation.getLng(), endLocation.getZIndex());
        }
        return endPoint;
    }

    public List<MPRouteCoordinate> getGeometry() {
        return geometry;
    }

    public String getHighway() {
        return highway == null ? "" : highway;
    }

    /**
     * Computed once from highway and cached, unless setHighway stores a new code.
     */
    public int getHighwayCode() {
        if (highwayCode < 0) {
            highwayCode = MPHighway.toCode(highway);
        }
        return highwayCode;
    }

    /**
     * The derived text is stored through setHtmlInstructions, so later calls return it without
     * rebuilding.
     */
    public String getHtmlInstructions() {
        if (htmlInstructions == null) {
            // Without explicit instructions, derive a default one from the highway type or the maneuver.
            if (htmlInstructions == null && getManeuver() != null && getManeuver().length() > 0) {
                String maneuver = getManeuver();
                // Highway takes priority over maneuver. With highway "steps" and end floor name
                // "2" the result is "Take stairs to level 2", whatever the maneuver. Otherwise the
                // maneuver map is used, and an unknown maneuver leaves the instructions null, so
                // derivation runs again on the next call.
                String htmlInstructions = getHighway().equals("steps") ? "Take stairs to level " + getEndFloorName() :
                                            getHighway().equals("elevator") ? "Take elevator to " + getEndFloorName() : maneuverInstructions.get(maneuver);
                setHtmlInstructions(htmlInstructions);
            }
        }
        return htmlInstructions;
    }

    /**
     * Built once per geometry: one entry per geometry coordinate, or a start and end pair when
     * geometry is null, which needs both locations set.
     */
    public List<MPLatLng> getLatLngs() {
        if (latLngs == null) {
            latLngs = new ArrayList<>(geometry != null ? geometry.size() : 2);
            if (geometry != null) {
                MPLatLng latLng;
                for (MPRouteCoordinate point : geometry) {
                    latLng = new MPLatLng(point.getLat(), point.getLng());
                    latLngs.add(latLng);
                }
            }
            else {
                latLngs.add(new MPLatLng(startLocation.getLat(), startLocation.getLng()));
                latLngs.add(new MPLatLng(endLocation.getLat(), endLocation.getLng()));
            }
        }
        return latLngs;
    }

    /**
     * isInsideBuilding and the other two is-methods share this cache.
     */
    public int getLocality() {
        if (locality < 0) {
            locality = computeLocality();
        }
        return locality;
    }

    public String getManeuver() {
        return maneuver;
    }

    /**
     * Same scheme as getLatLngs, but each point also carries its z index.
     */
    public List<MPPoint> getPoints() {
        if (points == null) {
            points = new ArrayList<>(geometry != null ? geometry.size() : 2);
            if (geometry != null) {
                MPPoint point;
                for (MPRouteCoordinate coordinate : geometry) {
                    point = new MPPoint(coordinate.getLat(), coordinate.getLng(), coordinate.getZIndex());
                    points.add(point);
                }
            }
            else {
                points.add(new MPPoint(startLocation.getLat(), startLocation.getLng(), startLocation.getZIndex()));
                points.add(new MPPoint(endLocation.getLat(), endLocation.getLng(), endLocation.getZIndex()));
            }
        }
        return points;
    }

    public MPRoutePolyline getPolyline() {
        return polyline;
    }

    public String getStartFloorName() {
        return startLocation.getFloorName();
    }

    public MPLatLng getStartGLatLng() {
        if (startGLatLng == null) {
            startGLatLng = new MPLatLng(startLocation.getLat(), startLocation.getLng());
        }
        return startGLatLng;
    }

    public MPRouteCoordinate getStartLocation() {
        return startLocation;
    }

    public MPPoint getStartPoint() {
        if (startPoint == null) {
            if (startLocation == null) {
                startLocation = geometry.get(0);
            }
            startPoint = new MPPoint(startLocation.getLat(), startLocation.getLng(), startLocation.getZIndex());
        }
        return startPoint;
    }

    public List<MPRouteStep> getSteps() {
        return steps;
    }

    public MPTransitDetails getTransitDetails() {
        return transitDetails;
    }

    /**
     * A null travel mode reads as "WALKING" here, while getTravelModeVehicle converts the raw
     * field.
     */
    public String getTravelMode() {
        return travelMode == null ? "WALKING" : travelMode;
    }

    public int getTravelModeVehicle() {
        if (travelModeVehicle < 0) {
            travelModeVehicle = MPTravelMode.toVehicle(travelMode);
        }
        return travelModeVehicle;
    }

    /**
     * Triggers the same lazy locality computation as getLocality before comparing.
     */
    public boolean isInsideBuilding() {
        if (locality < 0) {
            locality = computeLocality();
        }
        return locality == IS_INSIDE;
    }

    public boolean isOutsideOnVenue() {
        if (locality < 0) {
            locality = computeLocality();
        }
        return locality == IS_OUTSIDE_ON_VENUE;
    }

    public boolean isOutsideVenue() {
        if (locality < 0) {
            locality = computeLocality();
        }
        return locality == IS_OUTSIDE_VENUE;
    }

    /**
     * Does nothing without a polyline. Otherwise it builds a new geometry list with one coordinate
     * per polyline point and clears the point caches; the endpoint caches stay as they were.
     */
    public void replaceGeometryWithPolyline() {
        if (polyline != null) {
            MPPoint[] points = polyline.getPoints();
            int len = points.length;
            geometry = new ArrayList<>(len);
            for (int i = 0; i < len; ++i) {
                geometry.add(i, new MPRouteCoordinate(points[i]));
            }
            resetPointCaches();
        }
    }

    /**
     * Locality is recomputed here at once rather than reset to -1, so the cached value always
     * matches abutters.
     */
    public void setAbutters(String abutters) {
        this.abutters = abutters;
        this.locality = computeLocality();
    }

    public void setAvailableTravelModes(List<String> availableTravelModes) {
        this.availableTravelModes = availableTravelModes;
    }

    /**
     * Only the point caches are cleared; endpoints already cached from the old geometry remain.
     */
    public void setGeometry(List<MPRouteCoordinate> geometry) {
        this.geometry = geometry;

        resetPointCaches();
    }

    /**
     * The code is stored at once so getHighwayCode returns it without a fresh lookup.
     */
    public void setHighway(String highway) {
        this.highway = highway;
        this.highwayCode = MPHighway.toCode(highway);
    }

    public void setHtmlInstructions(String htmlInstructions) {
        this.htmlInstructions = htmlInstructions;
    }

    public void setManeuver(String maneuver) {
        this.maneuver = maneuver;
    }

    public void setPolyline(MPRoutePolyline polyline) {
        this.polyline = polyline;
    }

    public void setDistanceProperty(MPRouteProperty dist) {
        distanceProperty = dist;
    }

    public void setDurationProperty(MPRouteProperty duration) {
        durationProperty = duration;
    }

    public void setEndLocation(MPRouteCoordinate endLocation) {
        this.endLocation = endLocation;

        resetEndpointCaches();
    }

    public void setStartLocation(MPRouteCoordinate startLocation) {
        this.startLocation = startLocation;

        resetEndpointCaches();
    }

    /**
     * Turns this step into the sum of its substeps, replacing geometry, start and end locations,
     * distance and duration. A null list is ignored; a non-null list must hold at least one step,
     * because the first and last entries are read.
     */
    public void setSteps(List<MPRouteStep> steps) {
        if (steps != null) {
            resetPointCaches();
            resetEndpointCaches();

            this.steps = steps;

            // Compose step geometry as a concatenation of substep geometries
            float distance = 0;
            // Totals are floats, so fractional parts are kept. Substeps of 1.5 and 2.5 sum to 4.
            float duration = 0;
            this.geometry = new ArrayList<>();
            List<MPRouteCoordinate> stepGeometry;

            // Substep getters may fill a substep's own start or end location from its geometry as
            // a side effect.
            for (MPRouteStep step : steps) {
                distance += step.getDistance();
                duration += step.getDuration();

                // Steps without geometry contribute their start and end points instead.
                stepGeometry = step.geometry;

                // Two substeps, one with 3 coordinates and one without geometry, give a combined
                // geometry of 3 + 2 = 5 coordinates.
                if (stepGeometry != null && stepGeometry.size() > 0) {
                    this.geometry.addAll(stepGeometry);
                }
                else {
                    this.geometry.add(new MPRouteCoordinate(step.getStartPoint()));
                    this.geometry.add(new MPRouteCoordinate(step.getEndPoint()));
                }
            }

            // Compose start/endLocation from first/last steps.
            MPPoint startPoint = steps.get(0).getStartPoint();
            // The endpoints come from the first and last substeps, not from the combined geometry.
            MPPoint endPoint = steps.get(steps.size()-1).getEndPoint();

            // Assigned directly rather than through the setters; the endpoint caches were already
            // cleared above, so the first read converts these.
            this.startLocation = new MPRouteCoordinate(startPoint.getLat(), startPoint.getLng(), startPoint.getFloorIndex());
            this.endLocation = new MPRouteCoordinate(endPoint.getLat(), endPoint.getLng(), endPoint.getFloorIndex());

            // Compose distance/duration from steps
            this.distanceProperty = new MPRouteProperty(distance);
            this.durationProperty = new MPRouteProperty(duration);
        }
    }

    public void setTransitDetails(MPTransitDetails transitDetails) {
        this.transitDetails = transitDetails;
    }

    public void setTravelMode(String travelMode) {
        this.travelMode = travelMode;
        this.travelModeVehicle = MPTravelMode.toVehicle(travelMode);
    }

    /**
     * Adds nothing to Object's default text of class name and hash.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Appends every coordinate in order, creating the list first if it is null, then clears the
     * point caches.
     */
    public void addGeometry(List<MPRouteCoordinate> points) {
        if (geometry == null) {
            geometry = new ArrayList<>(1);
        }
        geometry.addAll(points);

        resetPointCaches();
    }


    /**
     * Copies references rather than contents: geometry, steps, availableTravelModes and the
     * distance and duration properties are the same objects as in step, so adding geometry to one
     * step changes both.
     */
    public MPRouteStep(MPRouteStep step) {
        this.distanceProperty = step.getDistanceProperty();
        this.durationProperty = step.getDurationProperty();
        this.startLocation = step.getStartLocation();
        this.endLocation = step.getEndLocation();
        this.geometry = step.getGeometry();
        // These getters replace null with "", so a null highway or abutters in step becomes "" in
        // the copy. A null travelMode becomes "WALKING".
        this.highway = step.getHighway();
        this.abutters = step.getAbutters();
        // Reading through the getter can derive and store instructions on the source step too.
        this.htmlInstructions = step.getHtmlInstructions();
        this.maneuver = step.getManeuver();
        this.travelMode = step.getTravelMode();
        this.polyline = step.getPolyline();
        this.steps = step.getSteps();
        this.transitDetails = step.getTransitDetails();
        this.availableTravelModes = step.getAvailableTravelModes();

        // Unlike the default constructor, the three codes are computed right away from the copied
        // strings.
        this.travelModeVehicle = MPTravelMode.toVehicle(travelMode);
        this.highwayCode = MPHighway.toCode(highway);
        this.locality = computeLocality();

    }

    /**
     * Where a step takes place relative to the venue.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Locality {}
}
