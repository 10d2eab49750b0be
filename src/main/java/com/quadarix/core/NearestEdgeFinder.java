package com.quadarix.core;

import com.quadarix.core.models.MPLatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reusable helper for finding nearest edge
 */
final class NearestEdgeFinder {

    /**
     * Spherical functions cached version used while looking for nearest edges
     */
    MPFastSphericalUtils sphericalUtils = new MPFastSphericalUtils( 0.0 );

    GraphSet graphStore;
    ShortestPathSearch nodeCache;

    /**
     * Finds, for each node, the smallest room containing it. Nodes without a room get an empty location.
     */
    public static void findRoomsForNodes( List<MPNodeData> points, OnLocationsReadyListener listener ){

        // Results are appended in the order of locationsResult, so entry i belongs to point i.
        // Every point with no room shares the one nullLocation instance.
        List<MPLocation> roomsResult = new ArrayList<>();
        MPLocation nullLocation =  new MPLocation.Builder().build();

        ArrayList<MPFilter> filtersList = new ArrayList<MPFilter>();
        for ( MPNodeData point : points){
            MPLatLng latLng = point.coordinate.getLatLng();
            new MPQuery.Builder().build();
            // The box extends ±0.00001 degrees around the point, about 1.1 m of latitude, and is
            // limited to the point's floor.
            final double factor = 0.00001;
            MPLatLng southWest =  new MPLatLng( latLng.getLat() - factor, latLng.getLng() - factor);
            MPLatLng northEast =  new MPLatLng( latLng.getLat() + factor , latLng.getLng() + factor);
            MPMapExtend extend =  new MPMapExtend(southWest, northEast);
            MPFilter filter = (new MPFilter.Builder())
                    .setMapExtend(extend)
                    .setFloorIndex((int)point.coordinate.getZIndex())
                    .build();

            filtersList.add(filter);
        }

        QuadaRix.getInstance().getLocationService().queryLocationsAsync(filtersList, (locationsResult, mpError) -> {
            if (mpError == null){
                // Assumes one result list per filter, in filter order, so index i maps back to
                // points.get(i).
                for(int i = 0; i < locationsResult.size(); i++){

                    List<MPLocation> locations = (List<MPLocation>) locationsResult.get(i);
                    MPNodeData point = points.get(i);

                    ArrayList<MPLocation> roomsForPoint = new ArrayList<MPLocation>();

                    for (MPLocation location: locations)
                    {
                        // The box query can return locations that do not contain the point, so
                        // only rooms whose geometry contains it are kept.
                        final boolean isIn = location.getGeometry().isInside( point.coordinate.getLatLng());
                        if (location.getBaseType().equals( MPLocationBaseType.ROOM ) && isIn   ){
                            roomsForPoint.add(location);
                        }
                    }

                    if (roomsForPoint.size() > 1 ){
                        // Ascending area puts the smallest containing room at index 0.
                        Collections.sort( roomsForPoint, ((o1, o2) -> Double.compare(o1.getGeometry().getArea(), o2.getGeometry().getArea() )));
                    }
                    if (roomsForPoint.size() > 0){
                        roomsResult.add( roomsForPoint.get(0) );
                    }
                    else {
                        roomsResult.add(nullLocation);
                    }
                }
            }

            // Called on every outcome with the query error, if any. After an error the list is empty.
            listener.onLocationsReady( roomsResult , mpError);
        });



    }


    /**
     * Search for an edge in {@param graphId}, which is the nearest to {@param position}.
     *
     * Only consider edges on the floor of the position
     * @param position
     * @param graphId
     * @return nearest edge or null if not found
     */
    public RouteSegment nearestEdge( MPPoint position, String graphId, final List<String> allowedTypes ) {
        // Step 1. Order the node by distance to position
        // Step 2. Construct points along each edge of each position, pick the one closest to position

        int floorId = position.getFloorIndex();

        ArrayList<MPNodeData> closestNodes = null;

        RouteGraph graph = graphStore.findGraph( graphId );
        if ( graph != null ) {
            // Order the nodes in the database, by distance to position
            closestNodes = new ArrayList<>();
            ArrayList<Double> closestNodesDistances = new ArrayList<>();

            // Cache reference latitude
            MPLatLng positionLatLng = position.getLatLng();
            final double positionLatitude = positionLatLng.getLat(), positionLongitude = positionLatLng.getLng();
            // Must run before sqrDistance so the cached spherical factors match this position's
            // latitude.
            sphericalUtils.updateReferenceLatitude( positionLatitude );

            // Iterate through nodes of graph
            MPNodeData[] nodes = ShortestPathSearch.getNodeDataCache().get( graphId );
            if ( nodes != null ) {
                for ( MPNodeData node : nodes ) {
                    if ( node == null ) {
                        continue;
                    }

                    MPRouteCoordinate coordinate = node.coordinate;
                    if ( ( (int)coordinate.getZIndex() ) != floorId ) { // filter by floor
                        continue;
                    }

                    double distance = sphericalUtils.sqrDistance( positionLatitude, positionLongitude, coordinate.latitude, coordinate.longitude );

                    // Index to insert potentially closer node to
                    int index = 0;
                    // Keeps up to 10 nodes sorted by ascending distance. The first 10 are always
                    // inserted. Example: distances [1, 3, 5] and a new 2 give index 1, so the list
                    // becomes [1, 2, 3, 5].
                    boolean insert = closestNodesDistances.size() < 10; // insert always while we haven't got at least 10 elements
                    for ( Double currentNearestDist : closestNodesDistances ) {
                        if ( distance < currentNearestDist || closestNodes.isEmpty() ) {
                            insert = true;
                            break;
                        }
                        index++;
                    }
                    if ( insert ) {
                        closestNodesDistances.add( index, distance );
                        closestNodes.add( index, node );

                        // limit the analysis to the 10 nearest nodes
                        if ( closestNodes.size() > 10 ) {
                            closestNodesDistances.remove( closestNodesDistances.size() - 1 );
                            closestNodes.remove( closestNodes.size() - 1 );
                        }
                    }
                }
            }
        }

        // Null only when the graph is unknown. If no node is on the floor the list is empty and
        // the result is null.
        if ( closestNodes == null ) {
            return null;
        }

        RouteSegment matchingEdge = null;

        double shortestDistance = Double.MAX_VALUE;
        for ( MPNodeData node : closestNodes ) {

            for ( RouteSegment edge : node.edgesList ) {
                MPLatLng a = edge.getStartNode().coordinate.getLatLng();
                MPLatLng b = edge.getEndNode().coordinate.getLatLng();
                MPLatLng p = position.getLatLng();

                double distance;

                // A zero-length edge has no direction, so the distance is taken to its end point.
                if ( a.equals( b ) ) {
                    distance = GeoUtils.greatCircleDistance( b, p );
                } else {

                    // Projects p onto ab, treating radian lat/lng as plane coordinates. Example:
                    // a=(0,0), b=(0,2), p=(1,1) gives t = 0.5. A t of 0 or less clamps to a, and 1
                    // or more clamps to b.
                    double apx = Math.toRadians( p.getLat() - a.getLat() );
                    double apy = Math.toRadians( p.getLng() - a.getLng() );
                    double abx = Math.toRadians( b.getLat() - a.getLat() );
                    double aby = Math.toRadians( b.getLng() - a.getLng() );

                    double ab2 = abx * abx + aby * aby;
                    double ap_ab = ( apx * abx + apy * aby );
                    double t = ap_ab / ab2;

                    if ( t <= 0 )
                        distance = GeoUtils.greatCircleDistance( p, a );
                    else if ( t >= 1.0 )
                        distance = GeoUtils.greatCircleDistance( p, b );
                    else {
                        // For an interior projection the distance is taken between p and the
                        // projected point a + t·(b−a).
                        distance = GeoUtils.greatCircleDistance( p,
                                new MPLatLng( a.getLat() + ( b.getLat() - a.getLat() ) * t, a.getLng() + ( b.getLng() - a.getLng() ) * t ) );
                    }
                }

                // Strict comparison keeps the first edge found when distances tie.
                if ( shortestDistance > distance ) {
                    shortestDistance = distance;
                    matchingEdge = edge;
                }
            }
        }

        return matchingEdge;
    }

    public boolean isLoaded( String graphId ) {
        RouteGraph graph = graphStore.findGraph( graphId );
        // Loaded means the graph exists and its nodes are immutable.
        return graph != null ? graph.hasImmutableNodes() : false;
    }

}
