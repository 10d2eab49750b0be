/*
 * Holds one building read from JSON and derives floor lists, bounds, an initial floor and a
 * location record from it on demand. The floor map is keyed by z index; getFloorMap stamps each
 * floor with this building's ids and its key on first use, and most floor accessors go through it.
 * Derived values are cached in fields that copyFrom and resetCaches clear, so later calls rebuild
 * them from the current data. A two-bit state is kept in the low bits of stateBits, which
 * setState, getState and clearStateBits read and write without touching higher bits.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import com.quadarix.core.models.MPLatLngBounds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents a building.
 *
 * @see #getId()
 * @see #getAdministrativeId()
 */
public class MPBuilding implements MPEntity {

    /**
     * The two low bits carry the state: added is 1, removed-value is 2, both together is 3, and
     * STATE_MASK selects every other bit.
     */
    final static int
            STATE_VALUE_ADDED   = 0b01,
            STATE_VALUE_REMOVED = 0b10,
            STATE_REMOVED       = STATE_VALUE_ADDED | STATE_VALUE_REMOVED,
            STATE_MASK          = ~STATE_REMOVED;

    //region FIELDS
    @SerializedName("id")
    private String buildingId;

    @SerializedName("administrativeId")
    private String administrativeId;

    @SerializedName("buildingInfo")
    private MPBuildingInfo buildingInfo;

    @SerializedName("venueId")
    private String venueId;

    @SerializedName("externalId")
    private String externalId;

    @SerializedName("anchor")
    private MPPoint anchor;

    @SerializedName("geometry")
    private MPPolygonGeometry geometry;

    /**
     * Keys are z indexes; getFloorMap writes each key into its floor as the z index.
     */
    @SerializedName("floors")
    private HashMap<Integer, MPFloor> floors;

    /**
     * Holds a z index key into floors, or null when no default floor is given.
     */
    @SerializedName("defaultFloor")
    private Integer defaultFloor;

    @SerializedName("address")
    private String address;

    @SerializedName("status")
    private Integer status;
    //endregion

    //region DERIVED PROPERTIES CACHES
    private MPLatLngBounds bounds;
    private List<MPFloor> floorList;
    private boolean floorsAssigned;
    private HashMap<Integer, String> floorNamesByIndex;
    /**
     * Integer.MAX_VALUE means the initial floor index has not been found yet; getInitFloorZIndex
     * fills it.
     */
    private int initFloorIndex = Integer.MAX_VALUE;
    //endregion

    MPBuilding() {
        // Every new building starts with state 1 (added) in its low bits.
        setState(STATE_VALUE_ADDED);

    }

    /**
     * Built by toLocation on its first call and returned unchanged afterwards; copyFrom clears it.
     */
    MPLocation cachedLocation;

    int reserved;

    /**
     * Copies the descriptive data but leaves buildingId, externalId, address and status as they
     * were; the floors map is shared by reference, and every derived cache is reset so it is
     * rebuilt from the copied data.
     */
    void copyFrom(MPBuilding ethanol) {
        administrativeId = ethanol.administrativeId;
        venueId = ethanol.venueId;
        anchor = ethanol.anchor;
        buildingInfo = ethanol.buildingInfo;
        geometry = ethanol.geometry;
        floors = ethanol.floors;
        defaultFloor = ethanol.defaultFloor;
        initFloorIndex = Integer.MAX_VALUE;
        bounds = null;
        cachedLocation = null;
        floorList = null;
        floorsAssigned = false;
        floorNamesByIndex = null;
    }

    final void clearStateBits() {
        // Sets the low two bits to zero, so getState returns 0 until setState is called again.
        stateBits &= ~STATE_REMOVED;
    }

    HashMap<Integer, MPFloor> getFloorMap() {

        // The stamping runs once until resetCaches clears the flag, so floors added to the map
        // later are only stamped after a reset.
        if (!floorsAssigned) {

            MPFloor floor;
            int z;

            for (Map.Entry<Integer, MPFloor> f : floors.entrySet()) {

                floor = f.getValue();
                z = f.getKey();

                floor.setBuildingId(buildingId);
                floor.setZIndex(z);
                floor.setBuildingAdminID(administrativeId);

            }

            floorsAssigned = true;

        }

        return floors;

    }

    final int getState() {
        // Keeps only the low two bits; right after construction this returns 1.
        return stateBits & ~STATE_MASK;
    }

    //---------------------------------------------------------------------------------------------
    // Package-local non-public methods

    void clearEmptyAliases() {
        String[] a = buildingInfo.aliases;
        if (a != null) {
            // A zero-length alias array becomes null, so an empty alias list and a missing one
            // look the same to callers.
            if (a.length == 0) {
                buildingInfo.aliases = null;
            }
        }
    }

    @Override
    public boolean equals(Object o) {

        // Two buildings are equal when their ids have the same characters; hashCode uses the same
        // id, so the two stay consistent.
        if (o instanceof MPBuilding)
            return buildingId.contentEquals(((MPBuilding) o).buildingId);

        return false;
    }

    @Override
    public int hashCode() {
        return buildingId != null ? buildingId.hashCode() : 0;
    }

    void clearEmptyFields() {
        HashMap<String, MPDataField> d = buildingInfo.fields;
        if (d != null) {
            // An empty fields map becomes null; getField returns null in both cases.
            if (d.isEmpty()) {
                buildingInfo.fields = null;
            }
        }
    }
    //endregion

    //---------------------------------------------------------------------------------------------
    // Public methods

    //region PUBLIC METHODS
    /**
     * Gets the street address (if available) of the building.
     *
     * @return The street address (if available)
     */
    public String getAddress() {
        // Returns an empty string instead of null, which lets toLocation test the address with
        // isEmpty.
        if (address == null) {
            return "";
        } else {
            return address;
        }
    }

    /**
     * @hide
     */
    public String getAdministrativeId() {
        return administrativeId;
    }

    public String[] getAliases() {
        return buildingInfo.getAliases();
    }

    public MPPoint getAnchor() {
        return anchor;
    }

    public double[] getBoundingBox() {
        return geometry.mBbox;
    }

    /**
     * @see #getBoundingBox
     */
    public final double[] getBoundingBoxAsArray() {
        // Returns the same array as getBoundingBox, not a copy.
        return geometry.mBbox;
    }

    @Override
    public MPLatLngBounds getBounds() {

        // Once computed from the geometry, the bounds are reused; copyFrom clears them but
        // resetCaches does not.
        if (bounds != null) {
            return bounds;
        }

        final MPPolygonGeometry g = geometry;
        if (g != null) {
            return bounds = g.getLatLngBounds();
        }

        return null;
    }

    public double[][][] getCoordinates() {
        return geometry.mCoordinates;
    }

    public MPFloor getDefaultFloor() {

        // Goes through getFloorMap so the returned floor already carries this building's ids and z
        // index.
        if (defaultFloor != null)   // "defaultFloor" is optional
            return getFloorMap().get(defaultFloor);

        return null;
    }

    public int getDefaultFloorIndex() {
        if (defaultFloor != null) {
            return defaultFloor;
        }

        // Integer.MAX_VALUE is the marker for no default floor, the same value getInitFloorZIndex
        // uses for not found.
        return Integer.MAX_VALUE;

    }

    /**
     * Gets the external ID for the building
     *
     * @return the external ID as set on the QuadaRix Portal.
     */
    public String getExternalId() {
        return externalId;
    }

    public MPDataField getField(String key) {

        HashMap<String, MPDataField> d = buildingInfo.fields;

        if (d != null && key != null)
            return d.get(key);

        return null;
    }

    public MPFloor getFloorByZIndex(int zIndex) {
        // Reads the map directly, so the floor may not yet have its building ids stamped if
        // getFloorMap has not run.
        return floors.get(zIndex);
    }

    public int getFloorCount() {
        return floors.size();
    }

    public List<MPFloor> getFloors() {

        if (floorList == null) {
            // A sorted copy of the map values is cached; callers get this same list, and
            // resetCaches empties it.
            floorList = new ArrayList(getFloorMap().values());
            Collections.sort(floorList, MPFloor::compareTo);
        }

        return floorList;
    }

    /**
     * @hide
     */
    public HashMap<Integer, String> getFloorsIndexesNamesMap() {

        if (floorNamesByIndex == null) {

            HashMap<Integer, MPFloor> f = getFloorMap();

            int s = f.size();

            // Maps each z index to the floor's display name, built once and then reused until
            // resetCaches.
            floorNamesByIndex = new HashMap<>(s);

            for (Map.Entry<Integer, MPFloor> m : f.entrySet()) {
                floorNamesByIndex.put(m.getKey(), m.getValue().getDisplayName());
            }

        }

        return floorNamesByIndex;
    }

    public MPPolygonGeometry getGeometry() {
        return geometry;
    }

    public String getId() {
        return buildingId;
    }

    public MPFloor getInitFloor() {
        MPFloor init = getFloorByZIndex(getInitFloorZIndex());

        // Covers a default floor index with no matching floor: with defaultFloor 5 and floors at 0
        // and 1, the lookup of 5 gives null and floor 0 is returned.
        if ((init == null) && !getFloorMap().isEmpty()) {
            init = getFloorMap().get(0);
        }

        return init;
    }

    public int getInitFloorZIndex() {

        // A cached value other than Integer.MAX_VALUE is returned at once; the default floor wins,
        // then the lowest non-negative key.
        if (initFloorIndex != Integer.MAX_VALUE)
            return initFloorIndex;

        int i = getDefaultFloorIndex();

        if (i != Integer.MAX_VALUE) {
            return initFloorIndex = i;
        }

        i = Integer.MAX_VALUE;

        // Lowest non-negative floor index
        for (Integer z : getFloorMap().keySet()) {

            // Negative z indexes are never chosen: with keys -1, 2 and 3 the result is 2.
            if (z < 0) {
                continue;
            }

            if (z < i) {
                i = z;
            }

        }

        // If every key is negative or the map is empty, the value stays Integer.MAX_VALUE, so the
        // search repeats on each call.
        initFloorIndex = i;

        if (MPDebugLog.isDeveloperMode()) {

            final StringBuilder msg = new StringBuilder("Invalid value for the initial floor index: ");

            msg.append(initFloorIndex);

            // In developer mode the check fails when no usable floor index was found.
            SdkChecks.checkArgument((initFloorIndex != Integer.MAX_VALUE),
                    msg.toString());

        }

        return initFloorIndex;
    }

    /**
     * Get the name of the building
     *
     * @return the name of the building
     */
    public String getName() {
        return buildingInfo.getName();
    }

    @Override
    public MPPoint getPosition() {
        return getAnchor();
    }

    public String getVenueId() {
        return venueId;
    }

    public boolean hasFloorIndex(int index) {
        return floors.get(index) != null;
    }

    public boolean isInside(MPPoint p) {
        MPPolygonGeometry m = geometry;
        return (m != null) && (p != null) && m.isInside(p);
    }

    public void setAnchor(MPPoint anchor) {
        this.anchor = anchor;
    }

    @Override
    public String toString() {

        if (MPDebugLog.isDeveloperMode()) {

            String name;
            StringBuilder s = new StringBuilder();

            MPBuildingInfo bi = buildingInfo;
            name = (bi != null ? bi.getName() : "#No Name#");

            // Floor keys are joined with a trailing comma, for example keys 0 and 1 give "0,1,".
            for (Integer i : floors.keySet()) {
                s.append(i).append(',');
            }
            s = new StringBuilder(s.toString());

            StringBuilder sb = new StringBuilder();

            sb.append("Building{");
            sb.append("administrativeId='").append(administrativeId).append('\'');
            sb.append(". buildingName='").append(name).append('\'');
            sb.append(", defaultFloor='").append(defaultFloor).append('\'');
            sb.append(", floorIndices='").append(s).append('\'');
            sb.append('}');

            return sb.toString();

        }

        return super.toString();
    }

    private int stateBits;

    final void setState(int index) {
        // Replaces only the low two bits with those of the argument: from 0b101, setState(2) gives
        // 0b110.
        stateBits = (stateBits & STATE_MASK) | (index & (~STATE_MASK));
    }

    final MPLocation toLocation(String venueType) {

        // The venueType passed on the first call is kept in the cached location; later calls with
        // another value return the same object.
        if (cachedLocation == null) {

            final MPLocation.Builder locationBuilder =
                    new MPLocation.Builder(buildingId)
                            .setName(getName())
                            .setCategories(Collections.singletonList("building"))
                            .setExternalId(externalId)
                            .setVenue(venueType)
                            .setGeometry(geometry)
                            .setLocationType("building")
                            .setStatus(status)
                            .setFloorIndex(0);

            String[] aliases = new String[0];

            if (getAliases() != null) {
                aliases = getAliases();
            }

            if (!getAddress().isEmpty()) {
                // The address is appended as one more alias on a new array, so aliases {"A"} with
                // an address become {"A", address} and the building's own array is unchanged.
                aliases = Arrays.copyOf(aliases, aliases.length + 1);
                aliases[aliases.length - 1] = getAddress();
            }

            locationBuilder.setAliases(aliases);

            cachedLocation = locationBuilder.build();

        }

        return cachedLocation;
    }

    final void resetCaches() {

        // Clearing the list also empties any list a caller got earlier from getFloors.
        if (floorList != null) {

            floorList.clear();
            floorList = null;

        }

        // Makes the next getFloorMap call stamp the floors again; bounds, the initial floor index
        // and the cached location are left as they are.
        floorsAssigned = false;

        if (floorNamesByIndex != null) {

            floorNamesByIndex.clear();
            floorNamesByIndex = null;
        }

    }
    //endregion

    static void setBuildingId(MPBuilding building, String id) {
        building.buildingId = id;
    }

    static void setAdministrativeId(MPBuilding building, String id) {
        building.administrativeId = id;
    }

    @Override
    public boolean isPoint() {
        return false;
    }

    protected static class Builder {
        private String buildingId;
        private String administrativeId;

        /**
         * @return a new building with the set building id and administrative id
         */
        public MPBuilding build() {
            // The new building has state 1 from the constructor and only the two ids set here;
            // every other field is null.
            MPBuilding building = new MPBuilding();
            building.setBuildingId(building, buildingId);
            building.setAdministrativeId(building, administrativeId);
            return building;
        }

        public Builder setAdministrativeId(String administrativeId) {
            this.administrativeId = administrativeId;
            return this;
        }

        public Builder setBuildingId(String id) {
            this.buildingId = id;
            return this;
        }
    }

}
