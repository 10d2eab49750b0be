/*
 * Holds one node of a routing graph: its coordinate, id, links to neighbouring nodes and edges,
 * restrictions, flags and attributes. Identity is the node id alone, since equals and hashCode
 * both use nodeId, and toINode turns the node once into a cached MINode.
 */
package com.quadarix.core;

import com.mapspeople.micommon.MICoordinate;
import com.mapspeople.micommon.MINode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MPNodeData {

    /**
     * Fixed lookup tables filled in the static block; both map keys 0 and 3 to the same values but
     * swap the values of keys 1 and 2.
     */
    static final HashMap<Integer, Integer> forwardDirectionBits = new HashMap<>();

    static final HashMap<Integer, Integer> reverseDirectionBits = new HashMap<>();

    public int waitTime;
    public MPRouteCoordinate coordinate;
    public int nodeId;
    public List<Integer> toNodesIds;
    public List<Integer> viaEdgesIds;
    public List<RouteSegment> edgesList;
    public List<String> restrictions;
    public boolean allowPathOptimization;
    int flags;
    HashMap<String, String> attributes;
    private MINode node;

    public MPNodeData() {
        this.toNodesIds = new ArrayList<>();
        this.viaEdgesIds = new ArrayList<>();
        this.edgesList = new ArrayList<>();
        this.restrictions = new ArrayList<>();
    }

    /**
     * Copies position, altitude as z index, id and the path-optimization flag; the four lists stay
     * null here, unlike in the no-argument constructor.
     */
    public MPNodeData(MINode from) {
        this.coordinate = new MPRouteCoordinate();
        this.coordinate.setLng(from.getPosition().getLng());
        this.coordinate.setLat(from.getPosition().getLat());
        this.coordinate.setZIndex(from.getAltitude());
        this.nodeId = from.getNodeId();
        this.allowPathOptimization = from.getAllowPathOptimization();
    }

    MINode toINode() {
        // Built once and cached, so later changes to coordinate or nodeId are not seen; null while
        // coordinate is null.
        if (node == null && coordinate != null) {
            node = new MINode(new MICoordinate(coordinate.getLat(), coordinate.getLng()), (float) coordinate.getZIndex(), nodeId, allowPathOptimization);
        }
        return node;
    }

    boolean hasFlags() {
        return this.flags != 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MPNodeData) {
            return nodeId == ((MPNodeData) obj).nodeId;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return nodeId;
    }

    static {
        forwardDirectionBits.put(0, 2);
        forwardDirectionBits.put(1, 8);
        forwardDirectionBits.put(2, 4);
        forwardDirectionBits.put(3, 16);

        reverseDirectionBits.put(0, 2);
        reverseDirectionBits.put(1, 4);
        reverseDirectionBits.put(2, 8);
        reverseDirectionBits.put(3, 16);
    }
}
