/*
 * Turns an origin and a destination into an MPRoute and hands it to a single listener, with the
 * work started on a ThreadManager thread. With no travel mode it returns a one-step straight line.
 * Otherwise it snaps both points to their nearest graph edges through NearestEdgeFinder and runs
 * ShortestPathSearch between the nearest nodes of those edges. It then splices the projected start
 * and end points onto the node and edge lists and passes them to PathOptimizer. The optimizer's
 * callback groups edges into turn-by-turn steps and the steps into legs. The graph set and the
 * obstacle finder are each accepted only once, and findEntryPoints reads ShortestPathSearch's node
 * lists by floor.
 */
package com.quadarix.core;

import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.MPLatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

final class RouteCalculator {
    /**
     * Used only for the direct-line route, when calculateRoute receives a null mode; it starts as
     * WALKING.
     */
    private String travelMode = "WALKING";
    private RouteObstacleFinder obstacleFinder;
    private GraphSet graphSet;
    private OnRouteResultListener listener;
    /**
     * Read once from QuadaRix when the calculator is built; each routed request turns these roles
     * into a list of keys.
     */
    private final List<MPUserRole> userRoles;
    /**
     * Filled through addExcludedKey and passed to every ShortestPathSearch, separately from the
     * per-request role keys.
     */
    private final List<String> excludedKeys;
    /**
     * Shared search state: graphStore serves the nearest-edge lookups, and nodeCache keeps the
     * latest ShortestPathSearch, which buildRouteResult reuses to rebuild edges.
     */
    private final NearestEdgeFinder searchState;

    RouteCalculator() {
        this.userRoles = QuadaRix.getAppliedUserRoles();
        this.excludedKeys = new ArrayList<>();
        searchState = new NearestEdgeFinder();
    }

    void setGraphSet(final GraphSet graphSet) {
        // Only the first graph set is taken, and later calls are ignored, so the graphs loaded
        // into ShortestPathSearch match graphStore.
        if (this.graphSet == null) {
            this.graphSet = graphSet;
            searchState.graphStore = graphSet;
            ShortestPathSearch.loadGraphs(graphSet);
        }
    }

    public void setTravelMode(String travelMode) {
        this.travelMode = travelMode;
    }

    void setSettings(RouteObstacleFinder settings) {
        // Ignored once a finder is held; a null argument leaves the slot empty, so a later call
        // can still set it.
        if (obstacleFinder == null) {
            this.obstacleFinder = settings;
        }
    }

    public void setListener(OnRouteResultListener listener) {
        this.listener = listener;
    }

    public void addExcludedKey(final String excludedKey) {
        excludedKeys.add(excludedKey);
    }

    public void calculateRouteAsync(final MPPoint origin, final MPPoint destination, final String travelMode) {
        // The calculation starts on a ThreadManager thread, not on the caller's thread.
        ThreadManager.executeAsync(new Runnable() {
            @Override
            public void run() {
                calculateRoute(travelMode, origin, destination);
            }
        });
    }

    private void calculateRoute(final String travelMode, MPPoint from, MPPoint to) {
        if (travelMode == null) { // If no routing profile is set --> draw direct line
            ArrayList<MPPoint> startAndEndPoint = new ArrayList<>(2);
            startAndEndPoint.add(from);
            startAndEndPoint.add(to);

            if (listener != null) {
                // Step mode and speed come from the travelMode field (WALKING unless changed),
                // because the parameter is null on this branch.
                listener.onRouteResult(buildDirectRoute(startAndEndPoint, this.travelMode), null);
            }
        } else {
            // Stays null when no roles are applied, so findPath receives null rather than an empty
            // list.
            List<String> userRoleKeys = null;
            if (userRoles != null && userRoles.size() > 0) {
                userRoleKeys = new ArrayList<>();
                for (MPUserRole userRole : userRoles) {
                    userRoleKeys.add(userRole.getKey());
                }
            }

            // The role keys become findPath's excludedKeys argument; the instance's own excluded
            // keys go separately into ShortestPathSearch.
            findPath(from, to, travelMode, userRoleKeys, new OnResultAndDataReadyListener<MPRoute>() {
                @Override
                public void onResult(MPRoute result, MIError err) {
                    notifyRouteResult(result, err);
                }
            });
        }
    }


    private void notifyRouteResult(MPRoute result, MIError err) {
        // With no listener, or when an error is passed, nothing is reported; every path through
        // findPath shown here passes a null error.
        if (listener == null || err != null) {
            return;
        }

        if (result != null) {
            listener.onRouteResult(result, null);
        } else {
            // A missing route reaches the listener as MIError 3005; this covers both no nearby
            // edge and no path.
            listener.onRouteResult(null, new MIError(3005));
        }
    }


    /**
     * Builds a one-leg, one-step route from the first point to the last, and returns null for
     * fewer than two points. Duration is distance divided by a fixed speed: 1.4 when walking and
     * 14.0 otherwise. A distance of 70 therefore gives 50 in walking mode and 5 in any other mode.
     */
    private static MPRoute buildDirectRoute(List<MPPoint> resultList, String travelMode) {
        if (resultList.size() < 2) {
            return null;
        }
        MPPoint startPoint = resultList.get(0);
        MPPoint endPoint = resultList.get(resultList.size() - 1);

        MPRouteCoordinate startLocation = new MPRouteCoordinate(startPoint);
        MPRouteCoordinate endLocation = new MPRouteCoordinate(endPoint);

        List<MPRouteCoordinate> gemotry = new ArrayList<>(2);
        gemotry.add(startLocation);
        gemotry.add(endLocation);

        MPRouteStep step = new MPRouteStep();
        step.setGeometry(gemotry);
        step.setStartLocation(startLocation);
        step.setEndLocation(endLocation);
        step.setTravelMode(travelMode);
        step.setHighway("residential");

        List<MPRouteStep> routeSteps = new ArrayList<>();
        routeSteps.add(step);

        double distance = startPoint.distanceTo(endPoint);
        // The float literal widens to about 1.3999999762, so walking durations come out very
        // slightly above distance / 1.4.
        double speed = 1.4f;
        // The mode is compared ignoring case, so "walking" also takes the slower speed.
        if (!travelMode.equalsIgnoreCase("WALKING")) {
            speed = 14.0;
        }

        List<MPRouteLeg> legs = new ArrayList<>();
        // Distance and duration are narrowed to float for the leg.
        MPRouteLeg leg = new MPRouteLeg((float) distance, (float) (distance / speed), startPoint, endPoint, routeSteps);
        legs.add(leg);

        return new MPRoute(legs);
    }

    /**
     * Snaps source and target to their nearest edges and searches between the nearest node of each
     * edge. It then replaces or extends the path ends with the exact projected points before
     * optimizing. Failure to snap, to find a path or to build edges reports (null, null).
     */
    private void findPath(MPPoint source, MPPoint target, String travelMode, List<String> excludedKeys, OnResultAndDataReadyListener<MPRoute> mpRouteOnResultAndDataReadyListener) {
        RouteSegment sourceSegment = searchState.nearestEdge(source, travelMode, excludedKeys);
        RouteSegment targetSegment = searchState.nearestEdge(target, travelMode, excludedKeys);

        if (sourceSegment != null && targetSegment != null) {
            MPNodeData sourceNodeLight = sourceSegment.findNearestNode(source);
            MPNodeData targetNodeLight = targetSegment.findNearestNode(target);

            int sourceNodeId = sourceNodeLight.nodeId;
            int targetNodeId = targetNodeLight.nodeId;

            // Stored in searchState.nodeCache so that buildRouteResult can rebuild edges from
            // nodes later; it replaces the previous request's search.
            searchState.nodeCache = new ShortestPathSearch(sourceNodeId, travelMode, this.excludedKeys, excludedKeys);
            List<MPNodeData> resultNodes = searchState.nodeCache.buildPath(targetNodeId);

            if (resultNodes == null) {
                mpRouteOnResultAndDataReadyListener.onResult(null, null);
                return;
            }

            List<RouteSegment> resultEdges;
            // nodeCache was just assigned, so only an empty node list leads to null edges, and the
            // check below turns that into no result.
            if (searchState.nodeCache != null && !resultNodes.isEmpty()) {
                resultEdges = searchState.nodeCache.buildEdgePath(resultNodes);
            } else {
                resultEdges = null;
            }

            // Project the source point onto its nearest edge
            MPLatLng sourceEdgeStart = sourceSegment.getStartNode().coordinate.getLatLng();
            MPLatLng sourceEdgeEnd = sourceSegment.getEndNode().coordinate.getLatLng();
            MPLatLng projectedSourceLatLng = SegmentProjector.closestPointOnSegment(source.getLatLng(), sourceEdgeStart, sourceEdgeEnd);
            MPRouteCoordinate projectedSourcePoint = new MPRouteCoordinate();
            projectedSourcePoint.setLat(projectedSourceLatLng.getLat());
            projectedSourcePoint.setLng(projectedSourceLatLng.getLng());
            // Floor and z-index are taken from the nearest node, because the projection yields
            // only latitude and longitude.
            projectedSourcePoint.setZIndex(sourceNodeLight.coordinate.getZIndex());
            projectedSourcePoint.setFloorName(sourceNodeLight.coordinate.getFloorName());

            MPNodeData firstNode;
            // Length of the partial edge between the projected start and the node the search began
            // from.
            float distanceFromSourceToProjectedPoint = (float) GeoUtils.haversineDistance(projectedSourceLatLng, sourceNodeLight.coordinate.getLatLng());

            if (resultEdges == null || resultEdges.isEmpty() || resultEdges.get(0) == null) {
                mpRouteOnResultAndDataReadyListener.onResult(null, null);
                return;
            }

            // When the path does not begin on the source edge, a copy of that edge covering only
            // the partial length is prepended, along with a virtual node whose id is -1. When it
            // does begin on it, the first edge's distance is cut to the partial length and the
            // start node is replaced by the projection. In both cases nodes and edges change
            // together.
            if (sourceSegment.index != resultEdges.get(0).index) {
                RouteSegment newSegment = new RouteSegment(sourceSegment);
                newSegment.distance = distanceFromSourceToProjectedPoint;
                resultEdges.add(0, newSegment);

                firstNode = new MPNodeData();
                firstNode.coordinate = projectedSourcePoint;
                firstNode.nodeId = -1;

                resultNodes.add(0, firstNode);
            } else {
                resultEdges.get(0).distance = distanceFromSourceToProjectedPoint;

                firstNode = new MPNodeData();
                firstNode.coordinate = projectedSourcePoint;
                firstNode.nodeId = -1;

                resultNodes.set(0, firstNode);
            }

            // Project the target point onto its nearest edge
            MPLatLng targetEdgeStart = targetSegment.getStartNode().coordinate.getLatLng();
            MPLatLng targetEdgeEnd = targetSegment.getEndNode().coordinate.getLatLng();
            MPLatLng projectedTargetLatLng = SegmentProjector.closestPointOnSegment(target.getLatLng(), targetEdgeStart, targetEdgeEnd);
            MPRouteCoordinate projectedTargetPoint = new MPRouteCoordinate();
            projectedTargetPoint.setLat(projectedTargetLatLng.getLat());
            projectedTargetPoint.setLng(projectedTargetLatLng.getLng());
            projectedTargetPoint.setZIndex(targetNodeLight.coordinate.getZIndex());
            projectedTargetPoint.setFloorName(targetNodeLight.coordinate.getFloorName());

            MPNodeData lastNode;

            // Length from the target node to the projected end point; the new final segment runs
            // from the node to the projection.
            float distanceFromProjectedTargetPointToTargetNode = (float) GeoUtils.haversineDistance(projectedTargetLatLng, targetNodeLight.coordinate.getLatLng());

            int lastSegmentIndex = resultEdges.size() - 1;
            int lastNodeIndex = resultNodes.size() - 1;

            lastNode = new MPNodeData();
            lastNode.coordinate = projectedTargetPoint;
            lastNode.nodeId = -1;

            RouteSegment newSegment = new RouteSegment(targetSegment);
            newSegment.nodes[0] = targetNodeLight;
            newSegment.nodes[1] = lastNode;
            newSegment.distance = distanceFromProjectedTargetPointToTargetNode;

            // A path that ends off the target edge gets the partial segment and the projected node
            // appended. One that already ends on that edge has its last edge and last node
            // replaced instead.
            if (targetSegment.index != resultEdges.get(lastSegmentIndex).index) {
                resultEdges.add(newSegment);
                resultNodes.add(lastNode);
            } else {
                resultEdges.set(lastSegmentIndex, newSegment);
                resultNodes.set(lastNodeIndex, lastNode);
            }

            PathOptimizer optimizer = new PathOptimizer();
            PathOptimizer.OptimizationOptions optimizationOptions = new PathOptimizer.OptimizationOptions(true);
            optimizer.setOptimizationOptions(optimizationOptions);

            final OnResultAndDataReadyListener<MPRoute> finalListener = mpRouteOnResultAndDataReadyListener;

            // The optimizer also gets the obstacle finder and whether data for this mode is
            // loaded; buildRouteResult receives its output lists and reports the route.
            optimizer.optimizePath(resultEdges, resultNodes, obstacleFinder, searchState.isLoaded(travelMode),
                    (optimizedEdges, optimizedNodes) -> buildRouteResult(finalListener, optimizedEdges, optimizedNodes));
        } else {
            mpRouteOnResultAndDataReadyListener.onResult(null, null);
        }
    }

    /**
     * Walks consecutive node triples to find turns and merges edges into a step until a turn, a
     * highway change or an abutter change closes it. It then groups the steps into legs, totals
     * each leg and calls the listener with the route.
     */
    private void buildRouteResult(OnResultAndDataReadyListener listener, List<RouteSegment> resultEdges, List<MPNodeData> resultNodes) {

        // This is the output: A list of steps (Waypoint geometries between turns)

        ArrayList<MPRouteStep> steps = null;
        if (resultNodes != null) {
            // Edges are rebuilt from the cached search only if the optimizer returned nodes
            // without edges.
            if (resultEdges == null && searchState.nodeCache != null && !resultNodes.isEmpty()) {
                resultEdges = searchState.nodeCache.buildEdgePath(resultNodes);
            }

            if (resultEdges != null) {
                steps = new ArrayList<>();
                // Edge i is treated as the edge leaving node i, so these lists are read at the
                // index of the first node in each triple.
                ArrayList<String> highways = new ArrayList<>();
                ArrayList<String> abutters = new ArrayList<>();
                int segmentsSize = resultEdges.size();
                for (int i = 0; i < segmentsSize; i++) {
                    highways.add(resultEdges.get(i).highwayType);
                    abutters.add(resultEdges.get(i).context);
                }
                MPRouteStep step = new MPRouteStep();
                step.setManeuver("straight");
                float totalDistance = 0;
                float totalDuration = 0;

                if (resultNodes.size() > 2) {
                    // Each pass takes nodes i, j = i+1 and k = i+2, and the turn at node j decides
                    // whether edge i ends the current step. With four nodes the passes are (0,1,2)
                    // and (1,2,3). The last pass also adds node 2, edge 2 and node 3 to the step
                    // that is still open.
                    for (int i = 0, j = 1, k = 2; i < resultNodes.size() - 2; i++, j++, k++) {

                        MPRouteCoordinate firstNode = resultNodes.get(i).coordinate;
                        MPRouteCoordinate secondNode = resultNodes.get(j).coordinate;
                        MPRouteCoordinate thirdNode = resultNodes.get(k).coordinate;
                        float bearing;

                        double firstBearing = firstNode.bearing(secondNode);
                        double secondBearing = secondNode.bearing(thirdNode);
                        // The turn angle is the change of bearing, brought into the range 0 to
                        // 360: bearings of 350 and then 10 give -340, which becomes 20.
                        double finalBearing  = secondBearing - firstBearing;

                        if (finalBearing > 360) {
                            bearing = (float) (finalBearing - 360);
                        } else if (finalBearing < 0) {
                            bearing = (float) (finalBearing + 360);
                        } else {
                            bearing = (float) finalBearing;
                        }
                        String maneuver = MPManeuver.getManeuver(bearing);

                        // The following props describe the next segment
                        boolean changeOfHighway = !highways.get(i).equalsIgnoreCase(highways.get(j));
                        boolean changeOfAbutter = !abutters.get(i).equalsIgnoreCase(abutters.get(j));

                        // A closing step also gets node j, and the next pass starts the new step
                        // at that same node, so adjacent steps share their turn point.
                        step.addGeometry(firstNode);
                        totalDistance += resultEdges.get(i).distance;
                        totalDuration += resultEdges.get(i).waitTime;

                        if (maneuver.equalsIgnoreCase("straight") && !changeOfHighway && !changeOfAbutter) {
                            // There was no change in direction, nor highway , nor abutter; Continue adding to the existing step
                        } else {
                            step.addGeometry(secondNode);

                            step.setDistanceProperty(new MPRouteProperty(totalDistance, null, null));
                            // Walking time at 1.4 m/s plus waiting time
                            step.setDurationProperty(new MPRouteProperty(totalDistance * 0.71428573F + totalDuration, null, null));

                            step.setHighway(highways.get(i));
                            step.setAbutters(abutters.get(i));
                            step.setTravelMode("WALKING");
                            // The step carries the maneuver for the turn at its end, and the
                            // accumulated distance and wait time restart at zero for the next
                            // step.
                            step.setManeuver(maneuver);
                            steps.add(step);
                            step = new MPRouteStep();
                            totalDistance = 0;
                            totalDuration = 0;
                        }

                        if (k == resultNodes.size() - 1) {
                            step.addGeometry(secondNode);
                            totalDistance += resultEdges.get(j).distance;
                            totalDuration += resultEdges.get(j).waitTime;

                            step.addGeometry(thirdNode);
                        }
                    }
                } else {
                    // With exactly two nodes, the single edge makes up the whole step.
                    step.addGeometry(resultNodes.get(0).coordinate);
                    totalDuration += resultEdges.get(0).waitTime;
                    totalDistance += resultEdges.get(0).distance;
                    step.addGeometry(resultNodes.get(1).coordinate);
                }

                int lastSegmentIndex = resultEdges.size() - 1;
                // The last step's distance is rounded and kept at 1 or more, so 0.4 becomes 1 and
                // 2.6 becomes 3; its duration is based on the rounded figure.
                int distance = Math.max(1, Math.round(totalDistance));

                step.setDistanceProperty(new MPRouteProperty(distance, null, null));
                step.setDurationProperty(new MPRouteProperty(distance * 0.71428573F + totalDuration, null, null));

                step.setHighway(highways.get(lastSegmentIndex));
                step.setAbutters(abutters.get(lastSegmentIndex));
                step.setTravelMode("WALKING");
                // The closing step gets the maneuver that MPManeuver gives for a bearing of 0.
                step.setManeuver(MPManeuver.getManeuver(0));

                steps.add(step);
            }
        }

        Pattern verticalMovementPattern = MPConstants.VERTICAL_TRANSPORT_PATTERN;

        List<MPRouteLeg> legs = new ArrayList<>();
        MPRouteLeg leg = new MPRouteLeg();
        List<MPRouteStep> legSteps = leg.getSteps();
        int numSteps = steps.size();

        // A step stays in the current leg while its abutters match the leg's last step and it
        // either stays on one floor or keeps that step's highway; otherwise the leg is closed and
        // a new one starts with this step. The first step always joins the first leg, because it
        // is compared with itself.
        for (int i = 0, j = 1; i < numSteps; i++, j++) {
            MPRouteStep step = steps.get(i);
            MPRouteStep nextStep = j < numSteps ? steps.get(j) : new MPRouteStep();
            // The last step is compared with a blank step whose highway is the empty string.
            if (j >= numSteps) {
                nextStep.setHighway("");
            }

            MPRouteStep currentLegLastStep =
                    legSteps.size() > 0 ? legSteps.get(legSteps.size() - 1) : step;

            String maneuverType = step.getManeuver();

            boolean canCombineSteps = (legSteps.size() == 0 ||
                    step.getAbutters().equalsIgnoreCase(currentLegLastStep.getAbutters())) &&
                    (step.getStartPoint().getFloorIndex() == step.getEndPoint().getFloorIndex() ||
                            step.getHighway().equals(currentLegLastStep.getHighway()));

            if (canCombineSteps) {
                // Only a U-turn on a non-vertical highway, with vertical-transport steps before
                // and after it, is dropped; its distance and duration are then left out of the leg
                // totals.
                if (    maneuverType != null &&
                        maneuverType.contains("uturn") &&
                        !verticalMovementPattern.matcher(step.getHighway()).matches() &&
                        verticalMovementPattern.matcher(nextStep.getHighway()).matches() &&
                        verticalMovementPattern.matcher(currentLegLastStep.getHighway()).matches()
                ) {
                    // A uturn between vertical movements
                    //  --> Ignore (Remove)
                } else {
                    leg.getSteps().add(step);
                }
            } else {
                legs.add(leg);
                leg = new MPRouteLeg();
                legSteps = leg.getSteps();
                legSteps.add(step);
            }
        }

        legs.add(leg);


        // Sums the kept steps of each leg. Distance is rounded with a floor of 1 and duration is
        // rounded, and start and end come from the first and last step.
        for(MPRouteLeg rleg: legs) {
            List<MPRouteStep> routeSteps = rleg.getSteps();

            double legDistance = 0f;
            double legDuration = 0f;
            for (MPRouteStep step : routeSteps) {
                legDistance += step.getDistance();
                legDuration += step.getDuration();
            }

            float distance = Math.max(1, Math.round(legDistance));
            float duration = Math.round(legDuration);

            rleg.setStartLocation(new MPRouteCoordinate(routeSteps.get(0).getStartPoint()));
            rleg.setEndLocation(new MPRouteCoordinate(routeSteps.get(routeSteps.size()-1).getEndPoint()));

            rleg.setDistance(new MPRouteProperty(distance, "", null));
            rleg.setDuration(new MPRouteProperty(duration, "", null));
        }

        listener.onResult(new MPRoute(legs), null);
    }

    /**
     * Lists entry nodes on a floor for a travel mode. Nodes whose flags exactly equal the mode's
     * forward-direction bits are taken first. Only if there are none does a second pass accept
     * nodes with bit 0 set, or whose flags ANDed with the reverse bits equal 1. Returns null when
     * the floor has no node list, and an empty list when no node qualifies.
     */
    List<EntryPoint> findEntryPoints (String floorName, String travelMode) {
        int vehicleType = MPTravelMode.toVehicle(travelMode);

        ArrayList<EntryPoint> entryPoints = new ArrayList<>();

        List<MPNodeData> nodes = ShortestPathSearch.getNodeList(floorName);

        if (nodes == null) {
            return null;
        }

        for (MPNodeData node : nodes) {

            boolean forward = (node.hasFlags() && node.flags == MPNodeData.forwardDirectionBits.get(vehicleType));
            if (forward) {
                MPRouteCoordinate rc = node.coordinate;
                MPPoint ep = new MPPoint(rc.latitude, rc.longitude, rc.getZIndex());

                String entryName;

                if (node.attributes != null) {
                    // The display name is the node attribute for the current QuadaRix language, or
                    // null if the node has no attributes.
                    entryName = node.attributes.get(QuadaRix.getLanguage());
                } else {
                    entryName = null;
                }

                entryPoints.add(new EntryPoint(node.nodeId, entryName, node.flags, ep));
            }
        }

        // If no forward acces is available search for nodes without direction restrictions or with revers set
        if (entryPoints.size() == 0) {
            for (MPNodeData node : nodes) {
                boolean genericAccess = node.hasFlags() && ((node.flags & 1) == 1 || (node.flags & MPNodeData.reverseDirectionBits.get(vehicleType) ) == 1);
                if (genericAccess) {
                    MPRouteCoordinate rc = node.coordinate;
                    MPPoint ep = new MPPoint(rc.latitude, rc.longitude, rc.getZIndex());

                    String entryName;

                    if (node.attributes != null) {
                        entryName = node.attributes.get(QuadaRix.getLanguage());
                    } else {
                        entryName = null;
                    }

                    entryPoints.add(new EntryPoint(node.nodeId, entryName,  node.flags, ep));
                }
            }
        }

        return entryPoints;
    }
}
