/*
 * Holds one routing edge: two end nodes, a scaled distance, context, a lowercase highway type
 * string, tags and a wait time. It also converts between this data and the MIEdge graph type.
 * Built from an MIEdge, the distance is multiplied by 0.001. toMIEdge reverses this by multiplying
 * by 1000, maps the highway string back to an MIHighwayType, and caches the result in edge so
 * later calls return the same object.
 */
package com.quadarix.core;

import com.mapspeople.micommon.MIEdge;
import com.mapspeople.micommon.MIHighwayType;
import com.mapspeople.micommon.MINode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @exclude
 */
class RouteSegment
{
    RouteSegment() {
        tags = new ArrayList<>();
        nodes = new MPNodeData[2];
        waitTime = 0;
    }

    /**
     * Tags go into a new list, but nodes is a shallow array clone, so both segments share the same
     * MPNodeData objects; index is reset to -1 and the cached edge is shared.
     */
    RouteSegment(RouteSegment original) {
        tags = new ArrayList<>();
        nodes = new MPNodeData[2];
        index = -1;
        distance = original.distance;
        context = original.context;
        highwayType = original.highwayType;
        waitTime = original.waitTime;
        edge = original.edge;

        if (original.tags != null) {
            tags.addAll(original.tags);
        }

        nodes = original.nodes.clone();
    }

    /**
     * Leaves edge unset, so the first toMIEdge call builds a new MIEdge from these fields, and
     * tags is not assigned here.
     */
    public RouteSegment(MIEdge edge) {
        this.nodes = new MPNodeData[]{
                new MPNodeData(edge.getU()),
                new MPNodeData(edge.getV())
        };
        this.context = edge.getContext();
        this.waitTime = edge.getWaittime();
        // Locale.ROOT keeps lowercasing independent of the device locale, so the switch in
        // toMIEdge matches the same strings everywhere.
        this.highwayType = edge.getHighwayType().toString().toLowerCase(Locale.ROOT);
        // For example, an edge distance of 2500 becomes 2.5f.
        this.distance = (float) edge.getDistance() * 0.001f;
    }

    float distance;
    int index;
    String context;
    String highwayType;
    List<String> tags;
    MPNodeData[] nodes;
    int waitTime;

    /**
     * Compares haversine distance from each node to the point and keeps the closest; the strict
     * less-than keeps the earlier node on a tie.
     */
    MPNodeData findNearestNode(MPPoint point) {
        if (nodes == null) {
            return null;
        }

        double nearestNodeDistance = Double.MAX_VALUE;
        MPNodeData nearestNode = null;
        double distance;

        for (MPNodeData node : nodes) {
            if (node.coordinate != null) {
                distance = GeoUtils.haversineDistance(node.coordinate.getLatLng(), point.getLatLng());
            } else {
                // A single node without a coordinate makes the whole lookup return null, even if
                // another node has one.
                return null;
            }

            if (distance < nearestNodeDistance) {
                nearestNode = node;
                nearestNodeDistance = distance;
            }
        }

        return nearestNode;
    }

    private MIEdge edge;

    //- MIEdge methods.
    public MPNodeData getStartNode() {
        // Both node getters need at least two nodes and return null otherwise, so a segment with a
        // shorter array has no start or end.
        return (nodes != null && nodes.length >= 2) ? nodes[0] : null;
    }

    public MPNodeData getEndNode() {
        return (nodes != null && nodes.length >= 2) ? nodes[1] : null;
    }

    public MIEdge toMIEdge() {
        if (edge == null) {
            MIHighwayType ht = MIHighwayType.UNCLASSIFIED;

            // Any string not listed, including an empty one, falls back to UNCLASSIFIED.
            switch (highwayType.toLowerCase(Locale.ROOT)) {
                case "footway":
                    ht = MIHighwayType.FOOTWAY;
                    break;
                case "residential":
                    ht = MIHighwayType.RESIDENTIAL;
                    break;
                case "service":
                    ht = MIHighwayType.SERVICE;
                    break;
                case "ramp":
                    ht = MIHighwayType.RAMP;
                    break;
                case "steps":
                    ht = MIHighwayType.STEPS;
                    break;
                case "elevator":
                    ht = MIHighwayType.ELEVATOR;
                    break;
                case "escalator":
                    ht = MIHighwayType.ESCALATOR;
                    break;
                case "travelator":
                    ht = MIHighwayType.TRAVELATOR;
                    break;
                case "wheelchairramp":
                    ht = MIHighwayType.WHEELCHAIRRAMP;
                    break;
                case "wheelchairlift":
                    ht = MIHighwayType.WHEELCHAIRLIFT;
                    break;
                case "ladder":
                    ht = MIHighwayType.LADDER;
                    break;
                case "unclassified":
                    ht = MIHighwayType.UNCLASSIFIED;
                    break;
            }

            MINode u = getStartNode().toINode();
            MINode v = getEndNode().toINode();

            // Distance is scaled back and truncated toward zero, for example 2.5f gives 2500 and
            // 2.4999f gives 2499.
            edge = new MIEdge(u, v, ht, (int) (distance * 1000.0), context, waitTime);
        }

        return edge;
    }
}
