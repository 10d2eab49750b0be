package com.quadarix.core;

import android.text.TextUtils;

import com.mapspeople.micommon.MICoordinate;
import com.mapspeople.micommon.MICoordinateBounds;
import com.mapspeople.micommon.MIFilter;
import com.mapspeople.micommon.MIFloatRange;
import com.mapspeople.micommon.MIGeometry;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter to be applied when querying Locations (MPLocations).
 */
public class MPFilter {
    /**
     * These fields mirror the Builder's. The native MIFilter in filter is built from them and
     * reflects changes only after rebuildFilter.
     */
    int depth;

    int take;
    int skip;

    int[] locations;
    int[] types;
    int[] groups;

    MPMapExtend mapExtend;
    Geometry geometry;

    MIFilter filter;
    MPFilter() {
        // floorIndex is still 0 here, not Integer.MAX_VALUE, so both float ranges become the
        // single floor 0 and floorRange is set to [0, 0]. Zero bounds and zero geometry stand for
        // "not set".
        filter = new MIFilter(new ArrayList<Integer>(0), new ArrayList<Integer>(0), new ArrayList<Integer>(0), zeroBounds(), zeroGeometry(), new ArrayList<Integer>(0), 0, 0, toFloatRange((FloatRange) null), toFloatRange((FloatRange) null), 1, false, false);
    }

    /**
     * Picks the floor range in this order: an explicit range, then floorIndex as a one-floor
     * range, then unbounded. The choice is also stored in floorRange, so later calls given that
     * field return it even if floorIndex has changed. Set floorRange to null to derive it again.
     */
    private MIFloatRange toFloatRange(FloatRange floorRange) {
        MIFloatRange mirange;
        if (floorRange != null) {
            mirange = new MIFloatRange(floorRange.min, floorRange.max);
            this.floorRange = floorRange;
        } else {
            if (floorIndex != Integer.MAX_VALUE) {
                mirange = new MIFloatRange(floorIndex, floorIndex);
                this.floorRange = new FloatRange(floorIndex, floorIndex);
            } else {
                // No floor restriction
                mirange = new MIFloatRange(-Float.MAX_VALUE, Float.MAX_VALUE);
                // -Float.MAX_VALUE is the lowest float. Float.MIN_VALUE is the smallest positive
                // value and would exclude negative floors.
                this.floorRange = new FloatRange(-Float.MAX_VALUE, Float.MAX_VALUE);
            }
        }

        return mirange;
    }

    FloatRange floorRange;

    /**
     * Zero coordinate, bounds and geometry mark an unset extent or geometry. describeKeys compares
     * against zeroGeometry, so a geometry at (0, 0) with all-zero bounds is reported as absent.
     */
    static MICoordinate zeroCoordinate() {
        return new MICoordinate(0, 0);
    }

    static MICoordinateBounds zeroBounds() {
        return new MICoordinateBounds(zeroCoordinate(), zeroCoordinate());
    }

    static MIGeometry zeroGeometry() {
        return new MIGeometry(zeroCoordinate(), zeroBounds());
    }

    int[] parents;
    int floorIndex;
    boolean ignoreSearchableStatus;
    boolean ignoreActiveToFromStatus;

    /**
     * Null arrays become empty lists, the same as an unset key. toFloatRange runs twice: when
     * floorRange is null, the first call stores it, so the second call gets that stored range and
     * both arguments match. geometry.bounds must be non-null whenever geometry is set.
     */
    void rebuildFilter() {
        filter = new MIFilter(
                groups != null ? toIntList(groups) : new ArrayList<Integer>(0),
                locations != null ? toIntList(locations) : new ArrayList<Integer>(0),
                types != null ? toIntList(types) : new ArrayList<Integer>(0),
                mapExtend != null ? mapExtend.toMICoordinateBounds() : zeroBounds(),
                geometry != null ? new MIGeometry(new MICoordinate(geometry.latitude, geometry.longitude), geometry.bounds.toMICoordinateBounds()) : zeroGeometry(),
                parents != null ? toIntList(parents) : new ArrayList<Integer>(0),
                take, skip, toFloatRange(floorRange), toFloatRange(floorRange), depth, ignoreSearchableStatus, ignoreActiveToFromStatus
        );
    }

    /**
     * A geometry that filters locations by properties on their geometry.
     */
    public static class Geometry {
        double latitude;
        double longitude;
        MPMapExtend bounds;

        /**
         * Instantiates a new Geometry.
         *
         * @param latitude  the latitude
         * @param longitude the longitude
         * @param bounds    the bounds
         */
        public Geometry(double latitude, double longitude, MPMapExtend bounds) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.bounds = bounds;
        }

        /**
         * Gets bounds.
         *
         * @return the bounds
         */
        public MPMapExtend getBounds() {
            return bounds;
        }

        /**
         * Gets latitude.
         *
         * @return the latitude
         */
        public double getLatitude() {
            return latitude;
        }

        /**
         * Gets longitude.
         *
         * @return the longitude
         */
        public double getLongitude() {
            return longitude;
        }
    }

    /**
     * Build a Filter. When multiple Builder-methods are used for the same purpose, the last used method takes precedence
     */
    public static class Builder {
        /**
         * Instantiates a new Builder.
         */
        public Builder() {
        }

        /**
         * Null means the key was never set. Each setter replaces the earlier value, so the last
         * call wins.
         */
        int[] locations;
        int[] types;
        int[] categories;

        int take = 0;
        int skip = 0;
        /**
         * Integer.MAX_VALUE means no floor restriction. The MPFilter constructor uses
         * defaultFloorIndex only when floorIndex is MAX_VALUE.
         */
        int defaultFloorIndex = Integer.MAX_VALUE;
        int floorIndex = Integer.MAX_VALUE;
        MPFilter.Geometry geometry;
        MPMapExtend mapExtend;
        int depth = 1;
        int[] parents;

        boolean ignoreSearchableStatus = false;
        boolean ignoreActiveStatus = false;

        /**
         * Build MPFilter.
         *
         * @return the MPFilter
         */
        public MPFilter build() {
            return new MPFilter(this);
        }

        /**
         Add a list of categories (as their unique names) if you wish to only fetch the locations belonging to those
         categories.

         This could remove the need for fetching types, and filter clientside based on type too.
         <p>
         The category will be listed under the categories for all Locations with this category assigned.
         </p>

         @param categoryNames   A list of category names.

         @return MPFilter.Builder The MPFilter Builder.
         */
        public Builder setCategories(List<String> categoryNames) {
            if (categoryNames != null) {
                // Names are resolved to indexes against the location service at call time, so data
                // loaded later is not seen by this builder.
                LocationManager lm = QuadaRix.getInstance().getLocationService();

                ArrayList<Integer> venueNameIndexes = new ArrayList<>();
                for (String s : categoryNames) {
                    // Empty names and names with no index are dropped. If none remain, the array
                    // is empty, which filters like an unset key rather than matching nothing.
                    if (!TextUtils.isEmpty(s)) {
                        int vnidx = lm.indexOfVenueName(s);
                        if (vnidx != -1) {
                            venueNameIndexes.add((Integer) vnidx);
                        }
                    }
                }

                int[] values;

                int cnt = venueNameIndexes.size();
                if (cnt > 0) {
                    values = new int[cnt];
                    for (int i = 0; i < cnt; ++i) {
                        values[i] = venueNameIndexes.get(i);
                    }
                } else {
                    values = new int[0];
                }
                this.categories = values;
            } else {
                this.categories = null;
            }

            return this;
        }

        /**
         Add a number of levels below the specified parents (setParents) this filter should go.

         @param depth The element levels

         @return MPFilter.Builder The MPFilter Builder.
         */
        public Builder setDepth(int depth) {
            this.depth = depth;
            return this;
        }

        /**
         * Specify the index of the floor that this filter should search on. Specifying Integer.MAX_VALUE disables the floor-restriction.
         *
         * @param floorIndex the index of the floor
         * @return MPFilter.Builder the MPFilter Builder.
         */
        public Builder setFloorIndex(int floorIndex) {
            this.floorIndex = floorIndex;
            return this;
        }

        /**
         Narrow down the search based on geometry properties.

         For fetching all Locations on a specific Floor, enter the latitude and longitude of a location on that floor.

         @param geometry - A geometry describing the properties you wish to filter by

         @return MPFilter.Builder The MPFilter Builder.
         */
        public Builder setGeometry(MPFilter.Geometry geometry) {
            this.geometry = geometry;
            return this;
        }

        /***
         Specify whether to ignore location active status or not.
         <p>
         An MPLocation has an Active Status and an Active From time and an Active To time. As you might expect,
         QuadaRix handles all these values. However, it could be a desire to override the Active Status, so that
         an inactive Location will appear as active anyway.
         <p>
         * @param value instructs whether Location Active Status is ignored or not
         * @return MPFilter.Builder the MPFilter Builder.
         */

        public Builder setIgnoreLocationActiveStatus(boolean value) {
            this.ignoreActiveStatus = value;
            return this;
        }

        /***
         Specify whether to ignore location searchable status or not.
         <p>
         An MPLocation has a searchable status, which determines if the Location will appear in search. This value could
         individually be overridden in QuadaRix CMS.
         <p>
         It could be a desire to override the searchable status, so that a non-searchable Location will appear in
         search anyway.
         <p>
         * @param value instructs whether Location Searchable Status is ignored or not
         * @return MPFilter.Builder the MPFilter Builder.
         */
        public Builder setIgnoreLocationSearchableStatus(boolean value) {
            this.ignoreSearchableStatus = value;
            return this;
        }

        /**
         Add a list of Location ids to the filter, to filter Locations (MPLocations) by those ids.
         <p>
         A request containing a List of locationIds will return those Locations found in QuadaRix.
         <p>
         <code>
         You could instantiate a new MPFilter using the builder like so
         <br>   Filter filter = (new MPFilter.Builder).setLocations(aLongListOfLocationIds).build();
         </code>
         <p>
         Other Filter settings will be applied for this search, and will affect the returned values.
         <br>returnedList = ALLLocations ∩ ListOfLocationsFrom(locationIds)
         <p>
         Other Filter settings, like categories, will be applied for this search and will affect the returned value.
         <br>returnedList = ALLLocations ∩ ListOfLocationsFrom(locationIds) ∩ CATEGORIES
         <p>
         * @param locationIds a list of Location ids to get Locations from
         * @return MPFilter.Builder the MPFilter Builder.
         */
        public Builder setLocations(List<String> locationIds) {
            // Ids are resolved to location indexes at call time. Empty ids, unknown ids and
            // locations with index -1 are skipped, and duplicates are kept.
            if (locationIds != null) {
                LocationManager lm = QuadaRix.getInstance().getLocationService();

                ArrayList<Integer> locationIndexes = new ArrayList<>();
                for (String locationId : locationIds) {
                    if (!TextUtils.isEmpty(locationId)) {
                        // Look up the location by id
                        MPLocation loc = lm.getLocationById(locationId);
                        if (loc != null) {
                            int li = loc.getIndex();
                            if (li != -1) {
                                locationIndexes.add((Integer) li);
                            }
                        } else {
                            this.locations = null;
                        }
                    }
                }

                int[] values;

                int cnt = locationIndexes.size();
                // Unlike categories, types and parents, an empty result here becomes {-1}, so the
                // filter matches no location instead of dropping the restriction.
                if (cnt > 0) {
                    values = new int[cnt];
                    for (int i = 0; i < cnt; ++i) {
                        values[i] = locationIndexes.get(i);
                    }
                } else {
                    // -1 is not a valid location index
                    values = new int[]{-1};
                }
                this.locations = values;
            } else {
                this.locations = null;
            }

            return this;
        }

        /**
         Restrict the filter to the specified map extend. Meaning that all Locations withing this map extend will be
         fetched - other Location-filter values will also be applied to the filter.
         <p>
         <code>
         You could instantiate a new MPFilter using the builder like so
         <br>   Filter filter = (new MPFilter.Builder)
         <br>.setMapExtend( mVenue.getMapExtend().scaleByFactor( 1.15 ) ).build();
         </code>
         <p>
         On the map, mVenue will now have it's mapExtend scaled up by a factor of 1.15.
         <p>
         * @param extend an extend of the {@link MPMapExtend}
         * @return MPFilter.Builder the MPFilter Builder.
         */
        public Builder setMapExtend(MPMapExtend extend) {
            this.mapExtend = extend;
            return this;
        }

        /**
         Add a list of Location ids to have the filter return all Locations that have those parents-Locations as their 
         lowest parent-Location element.
         <p>
         <code>
         You could instantiate a new MPFilter using the builder like so
         <br>   Filter filter = (new MPFilter.Builder)
         <br>.setParents( listOfLocationIds ).setDepth(1).build();
         </code>
         <p>
         Other filter values will also be applied to the filter.
         <br>returnedList = ListOfLocationsFrom(parentIds) ∩ ALLLocations ∩ CATEGORIES ∩ TYPES 
         <p>
         * @param locationIds a list of parent Location ids to get Locations from
         * @return MPFilter.Builder the MPFilter Builder
         */
        public Builder setParents(List<String> locationIds) {
            // Resolved like setLocations, but an empty result stays an empty array, which leaves
            // parents unrestricted.
            if (locationIds != null) {
                LocationManager lm = QuadaRix.getInstance().getLocationService();

                ArrayList<Integer> locationIndexes = new ArrayList<>();
                for (String locationId : locationIds) {
                    if (!TextUtils.isEmpty(locationId)) {
                        // Look up the location by id
                        MPLocation loc = lm.getLocationById(locationId);
                        if (loc != null) {
                            int li = loc.getIndex();
                            if (li != -1) {
                                locationIndexes.add((Integer) li);
                            }
                        } else {
                            this.parents = null;
                        }
                    }
                }

                int[] values;

                int cnt = locationIndexes.size();
                values = new int[cnt];

                for (int i = 0; i < cnt; ++i) {
                    values[i] = locationIndexes.get(i);
                }
                this.parents = values;
            } else {
                this.parents = null;
            }

            return this;
        }

        /**
         Specify how many Locations to disregard in the retrieved list of Locations.
         Acts as an offset for take to control the location-elements in retrieved locations list.
         <p>
         With setSkip(1) set in getLocations, the first location element will be ignored for the returned list. Set max may override the number of locations possible to retrieve.
         <p>  
         You could instantiate a new MPFilter using the builder like so
         <br><code>
         Filter filter = (new MPFilter.Builder)
         <br>.setSkip( 1 ).setTake(1).build();
         </code>
         <p>
         <br>
         <br><code>
         Location result: ([A, B, C, D, E, F, G]).skip(1)
         <br>List        : (   B, C, D, E, F, G]).take(1)
         <br>Set        : ([A] {B, C,}  D, E, F, G)
         </code>
         <p>
         returnedLocations = ListOfLocationsFrom(parent ids).skip(1) ∩ ALLLocations ∩ CATEGORIES ∩ TYPES
         <p>
         * @param skip the amount of Location elements to ignore (starting at index 0 from a Location filter query)
         * @return MPFilter.Builder the MPFilter Builder.
         */
        public Builder setSkip(int skip) {
            this.skip = skip;
            return this;
        }

        /**
         Specify how many Locations to include in the retrieved list of Locations.
         Acts as an maximum count to control the preferred amount of retrieved locations.
         <p>
         With setTake(4) set in getLocations, Quadarix solution will return just the first four available locations. Set max may override the number of locations possible to retrieve.
         <p>
         <br><code>
         You could instantiate a new MPFilter using the builder like so
         <br> Filter filter = (new MPFilter.Builder)
         <br>.setTake( 4 ).build();
         </code>
         <p>
         Four locations will be returned.
         <p>
         <br>
         <br><code> returnedLocations = ListOfLocationsFrom(parent ids).take(4) ∩ ALLLocations ∩ CATEGORIES ∩ TYPESs
         <br>List    : ([A, B, C, D, E].take(4)) ∩ CATEGORIES ∩ TYPES
         <br>Filter  : ([A]{B, C, D, }E) ∩ CATEGORIES ∩ TYPES
         </code>
         <p>
         * @param take the amount of Location elements to include (starting at index 0 from a Location filter query)
         * @return MPFilter.Builder the MPFilter Builder.
         */
        public Builder setTake(int take) {
            this.take = take;
            return this;
        }

        /**
         Add a list of types (as their unique names) if you wish to only fetch the locations belonging to those
         types. Note that the type of a venue and areas in CMS should not be mixed. Use venue types or area types. This distinction
         was made to ensure typing-consistency for Locations, and properly apply overriding style-values should you differentiate
         on typing.
         <p>  
         <code>
         You could instantiate a new MPFilter using the builder like so
         <br>   Filter filter = (new MPFilter.Builder)
         <br>.setTypes( listOfTypes ).build();
         </code>
         <p>
         All returned Locations (spaces and pois) will fit on the selected building, and on the selected floor, contained in the filter geometry value.
         <p>
         Other Filter settings, like parent ids, will be applied for this search and will affect the returned value.
         <p>
         returnedList = ALLLocations ∩ CATEGORIES ∩ ParentIds ∩ TYPES
         <p>
         * @param typesArray a list of unique TypeNames to provide Locations from
         * @return MPFilter.Builder the MPFilter Builder.
         */
        public Builder setTypes(List<String> typesArray) {
            // Type names resolve through findPoiTypeIndex at call time. Unknown and empty names
            // are dropped, and an empty result leaves types unrestricted.
            if (typesArray != null) {
                LocationManager lm = QuadaRix.getInstance().getLocationService();

                ArrayList<Integer> typeIndexes = new ArrayList<>();
                for (String s : typesArray) {
                    if (!TextUtils.isEmpty(s)) {
                        int ti = lm.findPoiTypeIndex(s);
                        if (ti != -1) {
                            typeIndexes.add((Integer) ti);
                        }
                    }
                }

                int[] values;

                int cnt = typeIndexes.size();
                if (cnt > 0) {
                    values = new int[cnt];
                    for (int i = 0; i < cnt; ++i) {
                        values[i] = typeIndexes.get(i);
                    }
                } else {
                    values = new int[0];
                }
                this.types = values;
            } else {
                this.types = null;
            }

            return this;
        }
    }

    /**
     * Builder defaults equal these, and describeKeys lists a key only when its value differs from
     * them.
     */
    public final static int DEFAULT_DEPTH = 1;
    public final static int DEFAULT_TAKE = 0;
    public final static int DEFAULT_SKIP = 0;
    public final static boolean DEFAULT_IGNORE_SEARCHABLE_STATUS = false;
    public final static boolean DEFAULT_IGNORE_ACTIVE_TO_FROM_STATUS = false;

    MPFilter(Builder builder) {
        this.take = builder.take;
        this.skip = builder.skip;
        this.locations = builder.locations;
        this.types = builder.types;
        this.groups = builder.categories;
        this.mapExtend = builder.mapExtend;
        this.geometry = builder.geometry;
        this.parents = builder.parents;
        // Cleared so that rebuildFilter derives the range from floorIndex, which must therefore be
        // assigned before rebuildFilter runs.
        floorRange = null;
        this.depth = builder.depth;
        this.ignoreSearchableStatus = builder.ignoreSearchableStatus;
        this.ignoreActiveToFromStatus = builder.ignoreActiveStatus;

        // Handle floorIndex
        this.floorIndex = builder.floorIndex;
        // An unset floorIndex falls back to defaultFloorIndex, which is also MAX_VALUE unless
        // changed, leaving no floor restriction.
        if (this.floorIndex == Integer.MAX_VALUE) {
            this.floorIndex = builder.defaultFloorIndex;
        }

        rebuildFilter();
    }

    /**
     * array must be non-null; every caller checks before calling.
     */
    static ArrayList<Integer> toIntList(int[] array) {
        final int cnt = array.length;
        ArrayList<Integer> list = new ArrayList<Integer>(cnt);
        for (int i : array) {
            list.add((Integer) i);
        }

        return list;
    }

    /**
     * Returns the names of non-default keys, comma-separated in this fixed order. For example,
     * take = 5 with categories set gives "take,groups", and all defaults give an empty string. The
     * floor setting is never listed.
     */
    String describeKeys() {
        StringBuilder sb = new StringBuilder();

        if (locations != null && locations.length != 0) {
            sb.append("locations");
            sb.append(",");
        }

        if (types != null && types.length != 0) {
            sb.append("types");
            sb.append(",");
        }

        if (ignoreActiveToFromStatus) {
            sb.append("ignoreActiveToFromStatus");
            sb.append(",");
        }

        if (ignoreSearchableStatus) {
            sb.append("ignoreSearchAbleStatus");
            sb.append(",");
        }

        // An extent with zero area counts as unset, matching the zero bounds used when none is
        // given.
        if (mapExtend != null && mapExtend.area() != 0.0) {
            sb.append("bbox");
            sb.append(",");
        }

        if (depth != DEFAULT_DEPTH) {
            sb.append("depth");
            sb.append(",");
        }

        if (take != DEFAULT_TAKE) {
            sb.append("take");
            sb.append(",");
        }

        if (skip != DEFAULT_SKIP) {
            sb.append("skip");
            sb.append(",");
        }

        // Builds a native geometry only to compare it with zeroGeometry; bounds must be non-null
        // here too.
        if (geometry != null && !(new MIGeometry(new MICoordinate(geometry.latitude, geometry.longitude), geometry.bounds.toMICoordinateBounds())).equals(zeroGeometry())) {
            sb.append("geometry");
            sb.append(",");
        }

        if (groups != null && groups.length != 0) {
            sb.append("groups");
            sb.append(",");
        }

        if (parents != null && parents.length != 0) {
            sb.append("parents");
            sb.append(",");
        }

        // Drops the trailing comma after the last key.
        if (sb.length() != 0)
            sb.deleteCharAt(sb.length() - 1);

        return sb.toString();

    }
}
