package com.quadarix.core;

import com.quadarix.core.errors.MIError;
import com.mapspeople.micommon.MICoordinate;
import com.mapspeople.micommon.MIEdge;
import com.mapspeople.micommon.MIPath;
import com.mapspeople.micommon.MIPathOptimization;
import com.mapspeople.micommon.MIPathOptimizationStrategy;
import com.mapspeople.micommon.MIPolygon;
import com.mapspeople.micommon.MIRoomPathSegment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible for running the native path optimization logic on route segments.
 */
final class PathOptimizer {

    static {
        // Loads the native library when the class is initialised, before any MIPathOptimization
        // call can run.
        NativeLibLoader.loadNativeLibrary();
    }

    static class OptimizationOptions {

        private boolean lineOfSight = false;
        private boolean alwaysOptimize = false;
        private boolean overshootPrevention = false;

        /**
         * Switches all three strategies together. The no-argument constructor leaves them all off,
         * which sends an empty strategy set to the optimizer.
         */
        public void setAllOptions(boolean enable) {
            this.overshootPrevention = enable;
            this.alwaysOptimize = enable;
            this.lineOfSight = enable;
        }

        public OptimizationOptions(boolean enable) {
            setAllOptions(enable);
        }

        public OptimizationOptions() {
        }

        static boolean isLineOfSight(OptimizationOptions opts) {
            return opts.lineOfSight;
        }

        static boolean isAlwaysOptimize(OptimizationOptions opts) {
            return opts.alwaysOptimize;
        }

        static boolean isOvershootPrevention(OptimizationOptions opts) {
            return opts.overshootPrevention;
        }
    }

    private OptimizationOptions optimizationOptions = new OptimizationOptions();

    PathOptimizer() {
    }

    /**
     * Sets the optimization options
     *
     * @param optimizationOptions The options to use for the optimization.
     */
    public void setOptimizationOptions(OptimizationOptions optimizationOptions) {
        // Keeps the reference, so later setAllOptions calls on the same object affect subsequent
        // runs.
        this.optimizationOptions = optimizationOptions;
    }

    /**
     * Runs the optimization logic on the provided path segments.
     * It relies on a single MPNodeData for each segment in order to find the
     * rooms it goes through, as the algorithm requires the room geometry and all
     * points on the path to those rooms.
     */
    public void optimizePath(final List<RouteSegment> segments,
                             final List<MPNodeData> nodes,
                             final RouteObstacleFinder obstacleFinder,
                             final boolean obstaclesEnabled,
                             final PathResultCallback futureTaskRunnerCallback) {

        // With obstacles disabled, the input lists are returned unchanged and synchronously, on
        // the caller's thread.
        if (!obstaclesEnabled) {
            futureTaskRunnerCallback.onPathResult(segments, nodes);
            return;
        } else {
            // Otherwise the result is delivered from the room lookup callback.
            NearestEdgeFinder.findRoomsForNodes(nodes, (locationsWithRestrainedGeometry, error) ->
                    onLocationsLoaded(segments, nodes, obstacleFinder, futureTaskRunnerCallback, locationsWithRestrainedGeometry, error));
        }
    }

    /**
     * The callback for when the rooms of the nodes have been loaded as Location objects.
     */
    private void onLocationsLoaded(final List segments, final List nodes, final RouteObstacleFinder obstacleFinder, final PathResultCallback futureTaskRunnerCallback, final List locationsWithRestrainedGeometry, final MIError error) {
        //This list is needed in order to make new objects with flipped nodes, so the original data isn't modified
        List<RouteSegment> versionOfNodesInTheRightOrder = new ArrayList<>();
        // Flip all segments whose end node matches the node, so they all match the direction through the list
        for (int i = 0; i < segments.size(); ++i) {
            // segments.get(i) is paired with nodes.get(i), so nodes needs at least as many entries
            // as segments.
            RouteSegment routeSegment = (RouteSegment) segments.get(i);
            MPNodeData endNode = (MPNodeData) nodes.get(i);

            // When the paired node is the segment's end node, a reversed copy is used so that
            // every segment runs in list order.
            if (endNode.equals(routeSegment.getEndNode())) {
                RouteSegment reversedSegment = new RouteSegment(routeSegment);
                reversedSegment.nodes = new MPNodeData[]{reversedSegment.getEndNode(), reversedSegment.getStartNode()};
                versionOfNodesInTheRightOrder.add(reversedSegment);
            } else {
                versionOfNodesInTheRightOrder.add(routeSegment);
            }
        }
        List<String> locationIds = new ArrayList<>();
        for (Object location : locationsWithRestrainedGeometry) {
            locationIds.add(((MPLocation) location).getLocationId());
        }

        //Finds all Polygons that are to be ignored
        List<MPRouteObstacle> obstacles = obstacleFinder.findObstacles(new ArrayList<>(new HashSet<>(locationIds)));
        //Restructures the list of obstacles into a hashmap with each location Id at the keys and the restructured list at each delegate
        Map<String, List<MPPolygonGeometry>> obstacleMap = new HashMap<>();
        for (MPRouteObstacle obstacle : obstacles) {
            // An obstacle that lists several locations is added to the list of each one.
            for (String locationId : obstacle.getLocationIds()) {
                List<MPPolygonGeometry> polygons = new ArrayList<>();
                if (!obstacleMap.containsKey(locationId)) {
                    obstacleMap.put(locationId, polygons);
                }
                polygons = obstacleMap.get(locationId);
                polygons.add(obstacle.getGeometry());
                //Add it again
                obstacleMap.put(locationId, polygons);
            }
        }
        //Contruct a list of MIRoomPathSegment out of the data from the nodes and the locations
        ArrayList<MIRoomPathSegment> roomPathSegments = new ArrayList<>();
        ArrayList<MIEdge> currentRoom = new ArrayList<>();

        // Location i - 1 goes with segment i - 1, and a room is closed when the next location
        // differs. For [A, A, B, B], room A is closed with segments 0 and 1 at i = 2, then room B
        // with segment 2 at the last index. With fewer than two locations, no room segments are
        // built.
        for (int i = 1; i < locationsWithRestrainedGeometry.size(); ++i) {
            MPLocation currentLocation = (MPLocation) locationsWithRestrainedGeometry.get(i - 1);
            MPLocation nextLocation = (MPLocation) locationsWithRestrainedGeometry.get(i);
            RouteSegment routeSegment = (RouteSegment) versionOfNodesInTheRightOrder.get(i - 1);


            // add nodes to room
            currentRoom.add(routeSegment.toMIEdge());

            //If we have entered a new room
            if (currentLocation != nextLocation) {
                //Remember to close-off the current room

                MPLocation room = (MPLocation) locationsWithRestrainedGeometry.get(i - 1);
                // Rooms are compared by reference, so two distinct MPLocation objects for the same
                // room still close the room here.
                MIPolygon miPolygon = buildPolygon((MPPolygonGeometry) room.getGeometry(), obstacleMap.get(currentLocation.getLocationId()));
                roomPathSegments.add(new MIRoomPathSegment(miPolygon, currentRoom));

                //Start work on new room
                currentRoom = new ArrayList<MIEdge>();
            } else if (i == locationsWithRestrainedGeometry.size() - 1) {
                //If we have reached the last node for the final floor, add the room again
                MPLocation room = (MPLocation) locationsWithRestrainedGeometry.get(i - 1);
                // When the last pair stays in one room, that room is closed here too, so its
                // collected edges are kept.
                MIPolygon miPolygon = buildPolygon((MPPolygonGeometry) room.getGeometry(), obstacleMap.get(currentLocation.getLocationId()));
                roomPathSegments.add(new MIRoomPathSegment(miPolygon, currentRoom));
            }
        }

        //Creating optimizer
        MIPathOptimization optimizer = MIPathOptimization.create();
        List<MIEdge> path;


        OptimizationOptions options = optimizationOptions;
        EnumSet<MIPathOptimizationStrategy> strategies = EnumSet.noneOf(MIPathOptimizationStrategy.class);

        if (OptimizationOptions.isLineOfSight(options)) {
            strategies.add(MIPathOptimizationStrategy.LINEOFSIGHT);
        }
        if (OptimizationOptions.isAlwaysOptimize(options)) {
            strategies.add(MIPathOptimizationStrategy.ALWAYSOPTIMIZE);
        }
        if (OptimizationOptions.isOvershootPrevention(options)) {
            strategies.add(MIPathOptimizationStrategy.OVERSHOOTPREVENTION);
        }
        //Sends the call to run the algorithm
        path = optimizer.optimizePathEx(roomPathSegments, strategies, 0.5F);
        if (path == null || path.isEmpty()) {
            futureTaskRunnerCallback.onPathResult(segments, nodes);
            return;
        }

        // n edges become n segments and n + 1 nodes: the U of each edge, then the V of the last
        // edge. The path must be non-empty, or path.get(-1) throws.
        ArrayList<RouteSegment> optimizedSegments = new ArrayList<>(path.size());
        ArrayList<MPNodeData> optimizedNodes = new ArrayList<>(path.size() + 1);

        //Compile the data from the algorithm into new route segments
        for (MIEdge edge : path) {
            RouteSegment segment = new RouteSegment(edge);
            MPNodeData node = new MPNodeData(edge.getU());

            optimizedSegments.add(segment);
            optimizedNodes.add(node);
        }
        optimizedNodes.add(new MPNodeData(path.get(path.size() - 1).getV()));

        futureTaskRunnerCallback.onPathResult(optimizedSegments, optimizedNodes);
    }

    /**
     * Null geometry falls back to a polygon with an empty outer ring. Obstacle outlines become
     * extra inner rings.
     */
    private static MIPolygon buildPolygon(MPPolygonGeometry location, List<MPPolygonGeometry> polysToIgnore) {
        final MIPolygon miPolygon;

        if (location != null) {
            miPolygon = location.getMIPolygon();

        } else {
            // Fallback to an empty polygon
            MIPath miPath = new MIPath(new ArrayList<>());
            ArrayList<MIPath> miPaths = new ArrayList<>();
            miPolygon = new MIPolygon(miPath, miPaths);
        }
        if (polysToIgnore == null || polysToIgnore.size() == 0) {
            //If there are no polygons to ignore, return the original MIPolygon as is
            return miPolygon;
        } else {
            //If there are some, create a new one with additional inner rings.
            ArrayList<MIPath> newPolygonInnerRings = miPolygon.getInnerRings();
            //The windings of the inner rings are reversed.
            for (MPPolygonGeometry polygon : polysToIgnore) {
                ArrayList<MICoordinate> oldCoords = polygon.getMIPolygon().getOuterRing().getCoordinates();
                Collections.reverse(oldCoords);
                MIPath newInnerRing = new MIPath(oldCoords);
                newPolygonInnerRings.add(newInnerRing);
            }
            // The returned polygon keeps the original outer ring.
            return new MIPolygon(miPolygon.getOuterRing(), newPolygonInnerRings);
        }
    }
}
