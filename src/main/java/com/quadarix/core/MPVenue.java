package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import com.quadarix.core.models.MPLatLngBounds;
import com.quadarix.core.models.MPMapStyle;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;


/**
 * Represents a QuadaRix venue. A venue is used in QuadaRix examples as a physical structure consisting of one to many
 * floors.
 */
public class MPVenue implements MPEntity {

    private String customerId;

    // Simple state machine.
    private static final int STATE_INITIAL   = 0;
    /**
     * The state lives in the low two bits of stateBits, which leaves the higher bits free for
     * other flags.
     */
    private static final int STATE_ASSIGNED  = 1;
    private static final int STATET_MASK     = 0x3;
    private int stateBits = STATE_INITIAL;

    @SerializedName("id")
    private String venueId;

    @SerializedName("name")
    private String venueName;

    @SerializedName("externalId")
    private String externalId;

    @SerializedName("defaultFloor")
    private Integer defaultFloor;

    @SerializedName("status")
    private Integer status;

    @SerializedName("graphId")
    private String graphId;

    @SerializedName("tilesUrl")
    private String tilesUrl;

    @SerializedName("geometry")
    private MPPolygonGeometry geometry;

    @SerializedName("anchor")
    private MPPoint anchor;

    @SerializedName("entryPoints")
    private MPPoint[] entryPoints;

    @SerializedName("floorNames")
    private HashMap<String, String> floorNames;

    @SerializedName("venueInfo")
    private MPVenueInfo venueInfo;

    @SerializedName("styles")
    private List<MPMapStyle> styles;

    private List<MPPoint> entryPointList;

    int index;

    private MPLatLngBounds cachedBounds;
    MPLocation cachedLocation;

    /**
     *  Not Visible constructor.
     */
    MPVenue() {
        // Every venue starts in STATE_ASSIGNED, including those created by Builder.
        setState(STATE_ASSIGNED);
    }

    /**
     * Gets the string representing the ID for the venue in QuadaRix.
     * @return string representing the venue ID in QuadaRix.
     */
    public String getId() {
        return venueId;
    }

    /**
     * Gets the string representing the name of the venue in QuadaRix.
     * @return string representing the venue Name in QuadaRix.
     */
    public String getName() { return venueInfo != null ? venueInfo.getName() : null; }

    /**
     * Gets the ID of the customer this venue is owned by.
     */
    public String getCustomerId() {
        return customerId;
    }

    /**
     * Sets the ID of the customer this venue is owned by.
     */
    public void setCustomerId(String pCustomerId) {
        this.customerId = pCustomerId;
    }

    /**
     * Checks whether the given point lies inside this venue's geometry.
     * @return true if the point is inside the venue, false otherwise or if the geometry or point is missing.
     */
    public boolean isInside(MPPoint pPoint) {
        // A missing geometry or point gives false instead of throwing.
        return geometry != null && pPoint != null && geometry.isInside(pPoint);
    }

    /**
     * Get the on-map point around which the extent of this venue's bounding
     * box (see {@link #getBounds()}) is defined.
     * @return Point around which the venue's bounding box is defined.
     */
    public MPPoint getAnchor() {
        return anchor;
    }

    /**
     * Get the points where persons are expected to enter this venue.
     * Can be used during navigation, where such entrance points are
     * added to the route calculation.
     * @return List of points of entry.
     */
    public List<MPPoint> getEntryPoints() {
        List<MPPoint> pointList;

        if (entryPointList == null) {
            // Arrays.asList returns a fixed-size view backed by entryPoints. It is built on the
            // first call and then reused. A venue without entry points gives an empty list.
            pointList = entryPoints != null ? Arrays.asList(entryPoints) : Collections.emptyList();
            entryPointList = pointList;
        } else {
            pointList = entryPointList;
        }

        return pointList;
    }

    /**
     * Get the points where persons are expected to enter this venue.
     * Can be used during navigation, where such entrance points are
     * added to the route calculation.
     * @return Array of points of entry - if any, null otherwise.
     */
    public MPPoint[] getEntryPointsAsArray() {
        return entryPoints;
    }

    /**
     * Gets the underlying coordinates bounding-box, which defines the extent of the venue
     *
     * @return Coordinate bounding box, defining the extent of the venue
     */
    public final double [] getBoundingBoxAsArray() { return geometry.mBbox; }

    /**
     * Get the extent of the venue, if it has been described by its geometry.
     * @return Extent of the venue, null otherwise
     */
    @Override
    public MPLatLngBounds getBounds() {

        // Bounds are computed once from the geometry. With no geometry, null is returned and not
        // cached, so the check repeats on each call.
        if (cachedBounds != null) {
            return cachedBounds;
        }

        if (geometry != null) {
            cachedBounds = geometry.getLatLngBounds();

            return cachedBounds;
        }

        return null;
    }

    /**
     * Gets the coordinates defining the venues bounds.
     *
     * @return Coordinates defining the venues bounds.
     */
    public double[][][] getCoordinates() {
        // This requires a non-null geometry.
        return geometry.mCoordinates;
    }

    /**
     * Gets object that contains the basic info about a venue.
     *
     * @return Basic info about the venue
     */
    public MPVenueInfo getVenueInfo() {
        return venueInfo;
    }

    /**
     * Gets the external ID. The ID is optionally set by the publisher of the venue and typically
     * applied in the publishing system, providing a reference to the venue in that external system.
     *
     * @return the external ID of this venue
     */
    public String getExternalId() {
        return externalId;
    }


    /**
     * Gets the default floor for this venue.
     *
     * @return Default floor for this venue, 0 if none is set.
     */
    public int getDefaultFloor() {
        // A null defaultFloor yields 0.
        int defaultFloor = 0;

        if (this.defaultFloor != null) {
            try {
                defaultFloor = this.defaultFloor;
            } catch (NumberFormatException e) {
                if (MPDebugLog.isDeveloperMode()) {
                    MPDebugLog.LogE(MPVenue.class.getSimpleName(), String.format("Unable to parse default floor (value: %s)", this.defaultFloor));
                }
            }
        }

        return defaultFloor;
    }

    /**
     * Gets the string representing the GraphId for the venue in QuadaRix.
     * @return string representing the venue GraphId in QuadaRix.
     */
    public String getGraphId() {
        return graphId;
    }

    /**
     * Indicates whether this venue has graph referenced through {@link #getGraphId()}
     *
     * @return true if this venue has a graph, false otherwise.
     */
    public boolean hasGraph() {
        if (getGraphId() == null) {
            return false;
        }

        // A graph ID alone is not enough; the graph must also be found in the loaded graph set.
        GraphSet graphSet = QuadaRix.getInstance().getGraph();

        return graphSet != null && graphSet.findGraph(getGraphId()) != null;
    }

    /**
     * Gets URL template for the Web server's tiles resource
     *
     * @return the URL template for the Web server's tiles resource
     */
    public String getTilesUrl() {
        return tilesUrl;
    }

    /**
     * Get the {@link MPMapStyle}s assigned to this venue.
     */
    public List<MPMapStyle> getMapStyles() {
        return styles;
    }

    public MPPolygonGeometry getGeometry() {
        return geometry;
    }

    /**
     * Gets the venues default Map style
     * @return The default Map style of this venue
     */
    public MPMapStyle getDefaultMapStyle() {
        // This requires styles to be non-null. The first style is taken as the default.
        return styles.size() > 0 ? styles.get(0) : null;
    }

    /**
     * Get a MPDataField object that matches the key provided.
     *
     * @param key
     * @return a data field matching the provided key
     */
    public MPDataField getField(String key) {
        // This requires venueInfo to be non-null. A null fields map or a null key gives null.
        HashMap<String, MPDataField> fields = venueInfo.fields;
        return fields!=null&&key!=null? fields.get(key):null;
    }

    /**
     * Get the administrative identifier instance associated with this venue.
     *
     * @return the administrative identifier
     */
    public String getAdministrativeId() {
        // This returns venueName, from JSON "name". getName() reads venueInfo instead.
        return venueName;
    }

    /**
     * Check for valid map style
     *
     * @param mapStyle
     * @return true if the style is available for usage on this venue
     */
    public boolean isMapStyleValid(MPMapStyle mapStyle) {
        // Matching uses MPMapStyle.equals. styles must be non-null.
        for (MPMapStyle ms : styles) {
            if (ms.equals(mapStyle)) {
                return true;
            }
        }
        return false;
    }

    /**
     * venueId, customerId, status, index and stateBits are not copied, so the venue keeps its
     * identity and state.
     */
    void copyFrom(MPVenue other) {
        venueName           = other.venueName;
        anchor              = other.anchor;
        venueInfo           = other.venueInfo;
        geometry            = other.geometry;
        floorNames          = other.floorNames;
        defaultFloor        = other.defaultFloor;
        graphId             = other.graphId;
        tilesUrl            = other.tilesUrl;
        styles              = other.styles;
        entryPoints         = other.entryPoints;
        externalId          = other.externalId;

        // The bounds, location and entry point caches are cleared so that getBounds(),
        // buildLocation() and getEntryPoints() rebuild them from the copied fields.
        cachedBounds        = null;
        cachedLocation      = null;
        entryPointList      = null;
    }

    final MPLocation buildLocation() {
        if (cachedLocation == null) {
            // The location is built once and cached until copyFrom clears it. It requires
            // venueInfo, and always uses floor index 0 with category and type "venue".
            MPLocation.Builder b = new MPLocation.Builder(venueId);

            b.setName(venueInfo.getName())
             .setCategories(Collections.singletonList("venue"))
             .setAliases(venueInfo.getAliases())
             .setExternalId(externalId)
             .setGeometry(geometry)
             .setLocationType("venue")
             .setFloorIndex(0)
             .setStatus(status);

            cachedLocation = b.build();
        }
        return cachedLocation;
    }

    final int getState() {
        return stateBits & STATET_MASK;
    }

    void clearEmptyAliases() {
        // An empty aliases array is normalised to null. venueInfo must be non-null.
        if ((venueInfo.aliases != null) && (venueInfo.aliases.length == 0)) {
            venueInfo.aliases = null;
        }
    }

    void clearEmptyFields() {
        if ((venueInfo.fields != null) && (venueInfo.fields.size() == 0)) {
            venueInfo.fields = null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        MPVenue other = (MPVenue)obj;
        // Equality depends only on venueId, which must be non-null on this instance.
        return venueId.equals(other.venueId);
    }

    @Override
    public int hashCode() {
        return venueId != null ? venueId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    final void setState(int state) {
        // Only the low two bits are replaced and the higher bits are kept. For example, stateBits
        // 0b100 with setState(1) becomes 0b101.
        stateBits = (stateBits & ~STATET_MASK) | (state & STATET_MASK);
    }

    final void clearState() {
        // This returns the state to STATE_INITIAL and leaves the other bits untouched.
        stateBits &= ~STATET_MASK;
    }

    //--------------------------------------------------------------------------------------------------------
    // Builder
    protected static class Builder {

        private String venueId;
        private String customerId;

        public Builder setVenueId(String pVenueId) {
            this.venueId = pVenueId;
            return this;
        }

        public Builder setCustomerId(String pCustId) {
            this.customerId = pCustId;
            return this;
        }

        /**
         * Only the ID and customer ID are set. All other fields stay null until JSON parsing or
         * copyFrom fills them.
         */
        public MPVenue build() {
            MPVenue v = new MPVenue();
            assignId(v, venueId);
            assignCustomerId(v, customerId);
            return v;
        }
    }

    // Siblings setters
    static void assignId(MPVenue v, String id) {
        // These static setters let package code assign the private fields without public setters.
        v.venueId = id;
    }

    static void assignCustomerId(MPVenue v, String cid) {
        v.customerId = cid;
    }

    //--------------------------------------------------------------------------------------------------------
    // MPEntity implementation
    @Override
    public boolean isPoint() {
        return false;
    }


    @Override
    public MPPoint getPosition() {
        // The position is the anchor, which may be null.
        return getAnchor();
    }

}
