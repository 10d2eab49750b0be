package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import com.google.gson.internal.LinkedTreeMap;
import com.quadarix.core.models.MPLatLng;
import com.quadarix.core.models.MPLatLngBounds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * A QuadaRix Object represents an route result from a to b.
 */
public class MPRoute {

    /**
     * Legs are kept by reference, not copied; the distance, duration and step totals below are
     * read from them on every call.
     */
    @SerializedName("legs")
    private final List<MPRouteLeg> legs;
    /**
     * Holds the nested southwest/northeast map built by toBoundsMap; getLatLngBounds reads it back
     * when latLngBounds is null.
     */
    @SerializedName("bounds")
    private final Object bounds;

    @SerializedName("summary")
    private String summary;
    @SerializedName("warnings")
    private String[] warnings;
    @SerializedName("restrictions")
    private String[] restrictions;
    @SerializedName("copyrights")
    private String copyrights;
    private final MPLatLngBounds latLngBounds;

    /**
     * @hide
     */
    public MPRoute( List<MPRouteLeg> legs ) {

        this.legs = legs;
        // Must run before the next line, which reads latLngBounds. With null or empty legs
        // boundsOf returns null, and toBoundsMap would dereference that null, so legs must be
        // non-empty here.
        this.latLngBounds = boundsOf( legs );
        this.bounds = toBoundsMap( latLngBounds );
        // The default credit is the "Map data ©" prefix with the current calendar year appended.
        this.copyrights = LogMessageBuilder.newBuilder( "Map data \u00a9" ).append( Calendar.getInstance().get( Calendar.YEAR ) ).toString();
    }

    /**
     * @hide
     */
    static MPLatLngBounds boundsOf( List<MPRouteLeg> legs ) {
        MPLatLngBounds.Builder builder;
        MPLatLngBounds bounds;
        // A null or empty leg list yields null bounds rather than an empty box.
        if( legs != null && legs.isEmpty() != true ) {
            builder = new MPLatLngBounds.Builder();
            for( MPRouteLeg leg : legs ) {
                // Every coordinate of every leg widens the box; a leg with no coordinates adds
                // nothing.
                for( MPLatLng latLng : leg.getLatLngs() ) {
                    builder.include( latLng );
                }
            }
            bounds = builder.build();
        } else {
            bounds = null;
        }
        return bounds;
    }

    /**
     * @hide
     */
    MPRoute( final List<MPRouteLeg> mergedRoutes, final MPRoute quadaRixRoute, final MPRoute innerRoute ) {

        // Bounds are recomputed from the merged legs, so the same non-empty precondition as the
        // public constructor applies.
        this.legs = mergedRoutes;
        this.latLngBounds = boundsOf( this.legs );
        this.bounds = toBoundsMap( latLngBounds );

        /**
         * Merge copyrights, unless already in place!
         */
        if( quadaRixRoute.getCopyrights() != null ) {
            // Equal credits are kept once; different ones are joined with ", ", e.g. "A" and "B"
            // give "A, B".
            if( innerRoute.getCopyrights() != null && !quadaRixRoute.getCopyrights().equals( innerRoute.getCopyrights() ) ) {
                this.copyrights = quadaRixRoute.getCopyrights() + ", " + innerRoute.getCopyrights();
            } else {
                this.copyrights = quadaRixRoute.getCopyrights();
            }
        } else if( innerRoute.getCopyrights() != null ) {
            this.copyrights = innerRoute.getCopyrights();
        } else if( this.copyrights == null || this.copyrights.isEmpty() ) {
            this.copyrights = LogMessageBuilder.newBuilder( "Map data \u00a9" ).append( Calendar.getInstance().get( Calendar.YEAR ) ).toString();
        }

        /**
         * Merge warnings!
         */
        this.warnings = mergeStrings( quadaRixRoute.getWarnings(), innerRoute.getWarnings() );
        /**
         * Merge restrictions!
         */
        this.restrictions = mergeStrings( quadaRixRoute.getRestrictions(), innerRoute.getRestrictions() );

        // Only the first route's summary is kept; the inner route's summary is dropped.
        this.summary = quadaRixRoute.getSummary();
    }

    /**
     * @hide
     */
    static LinkedTreeMap<String, LinkedTreeMap<String, Double>> toBoundsMap( MPLatLngBounds bounds ) {

        // Output shape is {"southwest":{"lat","lng"},"northeast":{"lat","lng"}}, the same keys
        // getLatLngBounds reads back. LinkedTreeMap keeps insertion order, so southwest comes
        // first.
        LinkedTreeMap<String, LinkedTreeMap<String, Double>> boundsMap = new LinkedTreeMap<>();
        LinkedTreeMap<String, Double> southwest = new LinkedTreeMap<>();
        LinkedTreeMap<String, Double> northeast = new LinkedTreeMap<>();

        southwest.put( "lat", bounds.getSouthWest().getLat() );
        southwest.put( "lng", bounds.getSouthWest().getLng() );

        northeast.put( "lat", bounds.getNorthEast().getLat() );
        northeast.put( "lng", bounds.getNorthEast().getLng() );

        boundsMap.put( "southwest", southwest );
        boundsMap.put( "northeast", northeast );

        return boundsMap;
    }

    /**
     * Finds the closest route segment (step) near a point on a specific floor level (zIndex)
     *
     * @param point  The reference point from where to find the nearest route segment
     * @param floorZIndex The zIndex to inspect for the nearest segment
     * @return A segmentPath object with the index of the nearest step[leg][step] and the point projected onto the segment
     */
    public MPRouteSegmentPath findNearestSegmentPathFromPoint( MPPoint point, int floorZIndex ) {

        // Returned with its default values if no step ends on the given floor or no segment has
        // two points.
        MPRouteSegmentPath segmentPath = new MPRouteSegmentPath();
        // Starting at the largest double makes the first measured distance always win.
        double distanceInMeters = Double.MAX_VALUE;

        for( int leg = 0; leg < this.legs.size(); leg++ ) {
            final MPRouteLeg routeLeg = this.legs.get( leg );
            for( int step = 0; step < routeLeg.getSteps().size(); step++ ) {
                final MPRouteStep routeStep = routeLeg.getSteps().get( step );

                // Steps are matched by the floor of their end location only; a step starting on
                // another floor still counts.
                if( routeStep.getEndLocation().getZIndex() == floorZIndex ) {

                    final List<MPRouteCoordinate> polyLinePoints = routeStep.getGeometry();

                    MPLatLng segmentStart;
                    MPLatLng segmentEnd;

                    // Starts at 1 so each pair (i-1, i) forms one segment; geometry with fewer
                    // than two points adds nothing.
                    for( int geometry = 1; geometry < polyLinePoints.size(); geometry++ ) {
                        segmentStart = polyLinePoints.get( geometry - 1 ).getLatLng();
                        segmentEnd = polyLinePoints.get( geometry ).getLatLng();
                        MPLatLng projectedPoint = SegmentProjector.closestPointOnSegment( point.getLatLng(), segmentStart, segmentEnd );

                        double distance = GeoUtils.haversineDistance( point.getLatLng(), projectedPoint );
                        if( distance < distanceInMeters ) {
                            segmentPath.leg = leg;
                            segmentPath.projection = projectedPoint;
                            //QuadaRix create steps that consists of mixed direction types for indoor routes.
                            if( !routeLeg.isQuadaRix() ) {
                                // For QuadaRix legs the step index is not updated, so it keeps
                                // whatever value it held before.
                                segmentPath.step = step;
                            }

                            distanceInMeters = distance;
                        } else if( distance == distanceInMeters ) {
                            //Several matches can have the same distance.
                            //In such cases we always pick the last match, which can be in another step.
                            segmentPath.projection = projectedPoint;
                        }
                    }
                }
            }
        }
        return segmentPath;
    }

    /**
     * @return The MPRoute bounds in Google Bounds object format
     */
    public Object getBounds() {
        return this.bounds;
    }

    /**
     * @return Collapsed steps into a List.
     */
    public List<MPRouteStep> getCollapsedSteps() {
        // First pass sums the step counts so the list is allocated once at full size; steps keep
        // leg order, then step order.
        int nSize = 0;

        for( final MPRouteLeg routeLeg : legs ) {
            nSize += routeLeg.getSteps().size();
        }

        final List<MPRouteStep> outList = new ArrayList<>( nSize );
        for( final MPRouteLeg routeLeg : legs ) {
            outList.addAll( routeLeg.getSteps() );
        }

        return outList;
    }

    /**
     *
     * @return The copyrights comment(s).
     */
    public String getCopyrights() {
        return copyrights;
    }

    /**
     * @return The total distance of the route legs for this MPRoute object
     */
    public int getDistance() {
        // Compound assignment truncates each float sum to int, e.g. legs of 1.6 and 1.6 give 1,
        // then 2, not 3.
        int distance = 0;
        for( final MPRouteLeg routeLeg : legs ) {
            distance += routeLeg.getDistance();
        }
        return distance;
    }

    /**
     * @return The total duration of the route legs for this MPRoute object
     */
    public int getDuration() {
        int duration = 0;

        for( final MPRouteLeg routeLeg : legs ) {
            duration += routeLeg.getDuration();
        }
        return duration;
    }

    /**
     *
     * @return list of legs
     */
    public List<MPRouteLeg> getLegs() {
        return legs;
    }

    /**
     *
     * @return Restrictions in the routes.
     */
    public String[] getRestrictions() {
        return restrictions;
    }

    /**
     *
     * @return The route summary.
     */
    public String getSummary() {
        return summary;
    }

    /**
     *
     * @return Warnings for the route leg.
     */
    public String[] getWarnings() {
        return warnings;
    }

    /**
     * Invoke this method to set the summary for the route.
     * @param summary - A summary for the route.
     */
    public void setSummary( String summary ) {
        this.summary = summary;
    }

    /**
     *
     * @return The direct routes latlng bounds.
     */
    @SuppressWarnings("unchecked")
    public MPLatLngBounds getLatLngBounds() {
        // latLngBounds is only set by the constructors; when it is null, the nested map is read
        // instead. The map must then contain both corners with lat and lng keys, otherwise
        // unboxing a missing value throws.
        MPLatLngBounds bounds = this.latLngBounds;
        if( bounds == null ) {

            if( this.bounds == null ) {
                bounds = null;
            } else {
                LinkedTreeMap<String, LinkedTreeMap<String, Double>> boundsMap = (LinkedTreeMap<String, LinkedTreeMap<String, Double>>) this.bounds;
                MPLatLng southwest = new MPLatLng( boundsMap.get( "southwest" ).get( "lat" ), boundsMap.get( "southwest" ).get( "lng" ) );
                MPLatLng northeast = new MPLatLng( boundsMap.get( "northeast" ).get( "lat" ), boundsMap.get( "northeast" ).get( "lng" ) );

                bounds = new MPLatLngBounds( southwest, northeast );
            }
        }
        return bounds;
    }

    /**
     * @hide
     */
    static String[] mergeStrings( final String[] left, final String[] right ) {

        String outString[];
        int nSize;
        // Left entries come first, then right ones; duplicates are kept, e.g. ["a"] and ["b","a"]
        // give ["a","b","a"]. A null side is skipped, and two nulls give an empty array, never
        // null.
        if( left != null && right != null ) {
            final List<String> list = new ArrayList<>();
            Collections.addAll( list, left );
            Collections.addAll( list, right );
            outString = new String[list.size()];
            list.toArray( outString );
        } else if( left == null && right != null ) {
            final List<String> list = new ArrayList<>();
            Collections.addAll( list, right );
            nSize = list.size();
            outString = new String[nSize];
            list.toArray( outString );
        } else if( right == null && left != null ) {
            final List<String> list = new ArrayList<>();
            Collections.addAll( list, left );
            nSize = list.size();
            outString = new String[nSize];
            list.toArray( outString );
        } else {
            outString = new String[0];
        }

        return outString;
    }

    /**
     * @hide
     */
    void setRestrictions( String[] restrictions ) {
        this.restrictions = restrictions;
    }
}
