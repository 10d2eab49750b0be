/*
 * Runs Dijkstra's shortest-path search over routing graphs that loadGraphs first converts into
 * static, per-network caches. loadGraphs turns each RouteGraph's edges into RouteSegment objects
 * and two-way adjacency lists on MPNodeData, keyed by graph id. The constructor searches from a
 * start node, costing each edge by distance over highway speed plus barrier, stairs or lift, and
 * wait-time penalties. buildPath then follows the stored predecessors back from an end node, and
 * buildEdgePath maps that node list to the segments that reached each node. Indices at or above a
 * dense array's length are looked up in the sparse arrays.
 */
package com.quadarix.core;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.PriorityQueue;

final class ShortestPathSearch {

    private static final HashMap<String, SparseArray<RouteSegment>> edgeSparseCache = new HashMap<>();
    private static final HashMap<String, SparseArray<MPNodeData>> nodeSparseCache = new HashMap<>();
    /**
     * Set true only at the end of loadGraphs; until then each constructor returns without
     * searching.
     */
    private static boolean loaded = false;
    private static HashMap<String, MPNodeData[]> nodeDataCache;
    private static HashMap<String, RouteSegment[]> edgeCache;
    private static HashMap<String, List<MPNodeData>> nodeListCache;
    private static GraphSet graphSource;

    /**
     * Per-search results, one SearchNode per node index holding cost, predecessor and incoming
     * segment; stays null when the constructor returns early.
     */
    private SearchNode[] searchNodes = null;
    private int startIndex = -1;

    /**
     * Create a dijkstra search object that you can use to find the shortest path given the parameters.
     *
     * @param startIndex  the start crossing id.
     * @param networkID   the network to search in.
     * @param preferences what kind of route we want
     * @param ignore      restrictions that nodes and edges are checked against
     */
    ShortestPathSearch(int startIndex, String networkID, List<String> preferences, List<String> ignore) {

        final GraphSet graphSet = graphSource;
        // Returns early when graphs are not loaded, the network has no node data, or no graph
        // source is set; buildPath then returns null.
        if (!loaded || !nodeDataCache.containsKey(networkID) || graphSet == null) {
            return;
        }

        final RouteSegment[] edges = edgeCache.get(networkID);
        final MPNodeData[] nodes = nodeDataCache.get(networkID);
        final SparseArray<RouteSegment> sparseEdgeArray = edgeSparseCache.get(networkID);
        final SparseArray<MPNodeData> sparseNodeArray = nodeSparseCache.get(networkID);
        final int nonSparseNodes = nodes.length;
        final int nonSparseEdges = edges.length;
        // Node indices run from 0 to totalNodes - 1, dense nodes first, so neighbour ids index
        // straight into searchNodes.
        final int totalNodes = nodes.length + ((sparseNodeArray == null) ? 0 : sparseNodeArray.size());
        final SearchNode[] searchNodes = new SearchNode[totalNodes];
        final RouteGraph graph = graphSet.findGraph(networkID);
        // Min-heap ordered by cost; 128 is only the starting capacity, and the queue grows as
        // needed.
        final PriorityQueue<SearchNode> queue = new PriorityQueue<>(128, (left, right) -> compareCost(left, right));

        this.searchNodes = searchNodes;
        this.startIndex = startIndex;

        for (int i = 0; i < totalNodes; i++) {
            searchNodes[i] = new SearchNode();
            searchNodes[i].index = i;
            searchNodes[i].node = getNodeData(nodes, sparseNodeArray, nonSparseNodes, i);
        }

        //Do we have stairs in the list of preferences?
        boolean avoidStairs = (preferences.contains("steps") || preferences.contains("ladder"))
                || preferences.contains("escalator");

        // startIndex must be below totalNodes; it gets cost 0 and seeds the queue.
        SearchNode startNode = searchNodes[startIndex];
        startNode.cost = 0;
        queue.add(startNode);

        // Settles at most totalNodes nodes, and stops sooner when the queue empties or the polled
        // node's cost is still Double.MAX_VALUE.
        for (int i = 0; i < totalNodes; i++) {

            if (queue.size() == 0) {
                break;
            }

            // For each node we visit we grab the top value from the sorted queue.
            // This should always be the node with the lowest cost value.

            SearchNode searchNode = queue.poll();
            int u = (searchNode != null) ? searchNode.index : -1;

            if (u < 0 || searchNodes[u].cost == Double.MAX_VALUE) {
                break;
            }

            SearchNode check = searchNodes[u];
            check.visited = true;

            MPNodeData origin = getNodeData(nodes, sparseNodeArray, nonSparseNodes, u);
            if (origin != null) {
                // toNodesIds and viaEdgesIds are parallel lists: entry e gives the neighbour and
                // the edge that leads to it.
                int neighbors = origin.toNodesIds.size();
                for (int e = 0; e < neighbors; e++) {
                    int weight;
                    int neighbourId = origin.toNodesIds.get(e);
                    int ev = origin.viaEdgesIds.get(e);
                    SearchNode neighbor = searchNodes[neighbourId];

                    // When graph.isNodeAllowed returns true, the neighbour is marked visited, so
                    // the check at the end never lowers its cost.
                    boolean nodeRestricted = this.isNodeBlocked(neighbor.index, ignore, graph, nonSparseNodes);
                    if (nodeRestricted) {
                        neighbor.visited = true;
                    }

                    // When graph.isEdgeAllowed returns true, this edge is skipped entirely.
                    boolean edgeRestricted = this.isEdgeBlocked(ev, ignore, graph, nonSparseEdges);
                    if (edgeRestricted) {
                        continue;
                    }

                    double distance = this.getEdgeDistance(ev, graph, nonSparseEdges, sparseEdgeArray);

                    String nodeType = getNodeType(neighbourId, graph, nonSparseNodes);
                    String edgeType = edgeType(ev, graph, nonSparseEdges, sparseEdgeArray);

                    // Speed comes from MPHighway.toSpeed for the edge's highway type, and the base
                    // cost is distance divided by that speed.
                    double speed = MPHighway.toSpeed(edgeType(ev, graph, nonSparseEdges, sparseEdgeArray)) * 1d;

                    int edgeWeight = edgeWeight(ev, graph, nonSparseEdges, sparseEdgeArray);
                    int nodeWeight = nodeWaitTime(neighbourId, graph, nonSparseNodes, sparseNodeArray);
                    weight = edgeWeight + nodeWeight;

                    // Travel time over the edge; barrier penalties, edge type penalties and wait times are added below.
                    double cost = distance / speed;


                    // Example: an edge of distance 10 at speed 2 into a gate node costs 10 / 2 + 2
                    // = 7 before stairs and wait penalties; a gateElevator node would add 20
                    // instead.
                    if (nodeType.equals("gate")) {
                        cost += 2.0;
                    } else if (nodeType.equals("gateElevator")) {
                        cost += 20.0;
                    }

                    // avoidStairs is true when preferences name steps, ladder or escalator, and
                    // those edge types then cost 300 more. Otherwise wheelchair lifts and ramps
                    // carry the 300 instead.
                    if (avoidStairs && (edgeType.equals("steps") || edgeType.equals("ladder") || edgeType.equals("escalator"))) {
                        cost += 300;
                    }
                    if (!avoidStairs && (edgeType.equals("wheelchairlift") || edgeType.equals("wheelchairramp"))) {
                        cost += 300;
                    }

                    // The edge and node wait times are added only when their sum is positive, so a
                    // negative sum never lowers the cost.
                    if (weight > 0) {
                        cost += weight;
                    }

                    if (!neighbor.visited) {
                        // Relaxes only on a strictly cheaper path through u, so a tie keeps the
                        // predecessor found first.
                        if (neighbor.cost > check.cost + cost) {
                            neighbor.cost = check.cost + cost;
                            neighbor.previous = getNodeData(nodes, sparseNodeArray, nonSparseNodes, u);
                            neighbor.segment = getEdge(edges, sparseEdgeArray, nonSparseEdges, ev);
                            // Removing and re-adding orders the node by its new cost and keeps it in the queue at most once.
                            queue.remove(neighbor);
                            queue.add(neighbor);
                        }
                    }
                }
            }
        }
    }

    private static int compareCost(SearchNode left, SearchNode right) {
        return Double.compare(left.cost, right.cost);
    }

    /**
     * Like the other index helpers below, reads dense indices from the RouteGraph and higher
     * indices from the sparse array entry.
     */
    private String edgeType(int index, RouteGraph graph, int nonSparseEdges, SparseArray<RouteSegment> sparseEdgeArray) {
        if (index < nonSparseEdges) {
            return graph.getEdgeHighway(index);
        }

        return sparseEdgeArray.get(index).highwayType;
    }

    private int edgeWeight(int index, RouteGraph graph, int nonSparseEdges, SparseArray<RouteSegment> sparseEdgeArray) {
        if (index < nonSparseEdges) {
            return graph.getEdgeWaitTime(index);
        }

        return sparseEdgeArray.get(index).waitTime;
    }

    private int nodeWaitTime(int index, RouteGraph graph, int nonSparseNodes, SparseArray<MPNodeData> sparseNodeArray) {
        if (index < nonSparseNodes) {
            return graph.getNodeWaitTime(index);
        }

        return sparseNodeArray.get(index).waitTime;
    }

    /**
     * Replaces all static caches from the source. When the source has null graphs, the maps are
     * left empty but loaded is still set to true. It must run before any search is constructed.
     */
    public static void loadGraphs(GraphSet source) {
        graphSource = source;

        RouteGraph[] graphs = source.getGraphs();
        int networks = (graphs != null) ? graphs.length : 0;

        nodeDataCache = new HashMap<>(networks);
        edgeCache = new HashMap<>(networks);
        nodeListCache = new HashMap<>();

        if (graphs != null) {
            List<RouteGraph> graphList = Collections.synchronizedList(Arrays.asList(graphs));
            for (RouteGraph graph : graphList) {
                // A node slot stays null unless some edge pair within range touches it.
                final MPNodeData[] nodes = new MPNodeData[graph.getNodeData().length];
                final RouteSegment[] edges = new RouteSegment[graph.getEdgeData().length];
                final List<MPNodeData> nodeList = new ArrayList<>();

                int noOfEdges = graph.getEdgeData().length;
                int noOfNodes = nodes.length;

                for (int i = 0; i < noOfEdges; i++) {
                    // getEdgeNodes gives the ordered node indices along edge i. Each consecutive
                    // pair becomes a two-way link: for nodes [3, 5, 8], node 5 gets neighbours 3
                    // and 8, both via edge i.
                    final int[] buffer = graph.getEdgeNodes(i);
                    edges[i] = new RouteSegment();
                    edges[i].nodes = new MPNodeData[buffer.length];
                    edges[i].index = i;
                    edges[i].context = graph.getEdgeContext(i);

                    List<String> restriction = null;
                    // The graph's restriction map is built once, on the first edge that needs it,
                    // and cached on the graph. tags stays null when the graph has no edge access
                    // data.
                    if (graph.edgeAccess != null) {
                        if (graph.edgeRestrictions == null) {
                            graph.edgeRestrictions = graph.buildRestrictionMap(graph.edgeAccess);
                        }
                        if (graph.edgeRestrictions != null) {
                            restriction = graph.edgeRestrictions.get(i);
                        }
                    }
                    edges[i].tags = restriction;
                    edges[i].distance = graph.getEdgeDistance(i);
                    edges[i].highwayType = graph.getEdgeHighway(i);
                    edges[i].waitTime = graph.getEdgeWaitTime(i);

                    // An edge with n nodes yields n - 1 pairs, so an edge with a single node links
                    // nothing.
                    int max = buffer.length - 1;

                    for (int c = 0; c < max; c++) {
                        int ref = buffer[c];
                        int next = buffer[c + 1];

                        // A pair is processed only when ref and next are dense node indices.
                        if (ref <= noOfNodes - 1 && next <= noOfNodes - 1) {
                            // Node fields are rewritten with the same graph values each time the
                            // node appears in a pair; only the adjacency lists and edgesList grow.
                            MPNodeData data = nodes[ref];
                            if (data == null) {
                                data = new MPNodeData();
                                nodes[ref] = data;
                            }
                            data.nodeId = ref;
                            graph.getNodeBoundaryName(ref);
                            data.flags = graph.getNodeBoundaryCode(ref);
                            data.restrictions = graph.getNodeRestrictions(ref);
                            data.waitTime = graph.getNodeWaitTime(ref);
                            data.coordinate = graph.getNodeCoordinate(ref);
                            data.allowPathOptimization = graph.isOutsideRanges(ref);
                            data.toNodesIds.add(next);
                            data.viaEdgesIds.add(i);

                            // Flagged nodes get their labels and are added to nodeList once, with
                            // the duplicate test going through MPNodeData's equals.
                            if (data.hasFlags()) {
                                data.attributes = graph.getNodeLabels(ref);
                                if (!nodeList.contains(data)) {
                                    nodeList.add(data);
                                }
                            }

                            // Position c of the segment's node array holds this node, and a pair
                            // that fails the range check leaves its slots null.
                            edges[i].nodes[c] = data;

                            data = nodes[next];
                            if (data == null) {
                                data = new MPNodeData();
                                nodes[next] = data;
                            }
                            data.nodeId = next;
                            graph.getNodeBoundaryName(next);
                            data.flags = graph.getNodeBoundaryCode(next);
                            data.restrictions = graph.getNodeRestrictions(next);
                            data.waitTime = graph.getNodeWaitTime(next);
                            data.coordinate = graph.getNodeCoordinate(next);
                            data.allowPathOptimization = graph.isOutsideRanges(next);
                            data.toNodesIds.add(ref);
                            data.viaEdgesIds.add(i);

                            if (data.hasFlags()) {
                                data.attributes = graph.getNodeLabels(next);
                                if (!nodeList.contains(data)) {
                                    nodeList.add(data);
                                }
                            }

                            edges[i].nodes[c + 1] = data;

                            // A middle node of a multi-node edge is added to that edge's edgesList
                            // once for each pair it belongs to.
                            nodes[ref].edgesList.add(edges[i]);
                            nodes[next].edgesList.add(edges[i]);
                        }
                    }
                }

                // Keyed by graph id, which the constructor looks up as networkID.
                nodeListCache.put(graph.getGraphId(), nodeList);
                nodeDataCache.put(graph.getGraphId(), nodes);
                edgeCache.put(graph.getGraphId(), edges);
            }
        }

        loaded = true;
    }

    /**
     * Sparse nodes are never treated as blocked.
     */
    private boolean isNodeBlocked(int index, List<String> ignore, RouteGraph graph, int nonSparseNodes) {
        if (index < nonSparseNodes) {
            return graph.isNodeAllowed(index, ignore);
        }

        return false;
    }

    /**
     * Returns the shared static map itself, which is null before loadGraphs.
     */
    static HashMap<String, MPNodeData[]> getNodeDataCache() {
        return nodeDataCache;
    }

    /**
     * After loadGraphs, returns the flagged-node list for a graph id, or null for an unknown id.
     */
    static List<MPNodeData> getNodeList(String datasetID) {
        return nodeListCache.get(datasetID);
    }

    private MPNodeData getNodeData(MPNodeData[] nonSparseNodes, SparseArray<MPNodeData> sparseNodeArray,
                                   int nonSparseNodeLength, int index) {
        if (index >= nonSparseNodeLength) {
            return sparseNodeArray.get(index);
        }

        return nonSparseNodes[index];
    }

    private RouteSegment getEdge(RouteSegment[] nonSparseEdges, SparseArray<RouteSegment> sparseEdgeArray,
                                 int nonSparseEdgeLength, int index) {
        if (index >= nonSparseEdgeLength) {
            return sparseEdgeArray.get(index);
        }

        return nonSparseEdges[index];
    }

    /**
     * Sparse nodes report an empty barrier type, so they never take a gate penalty.
     */
    private String getNodeType(int index, RouteGraph graph, int nonSparseNodes) {
        if (index >= nonSparseNodes) {
            return "";
        } else {
            return graph.getNodeBarrier(index);
        }
    }

    private double getEdgeDistance(int index, RouteGraph graph, int nonSparseEdges, SparseArray<RouteSegment> sparseEdgeArray) {
        if (index >= nonSparseEdges) {
            return sparseEdgeArray.get(index).distance;
        } else {
            return graph.getEdgeDistance(index);
        }
    }

    /**
     * Sparse edges are never skipped.
     */
    private boolean isEdgeBlocked(int index, List<String> ignore, RouteGraph graph, int nonSparseEdges) {
        if (index < nonSparseEdges) {
            return graph.isEdgeAllowed(index, ignore);
        }

        return false;
    }

    /**
     * Walks nodePath from its last node down to index 1 and puts each node's incoming segment at
     * the front, giving one segment per step in path order. Example: path A, B, C gives [segment
     * into B, segment into C]. An empty path gives an empty list. It reads searchNodes, so it
     * needs a constructor run that searched.
     */
    List<RouteSegment> buildEdgePath(List<MPNodeData> nodePath) {
        final List<RouteSegment> segmentPath;

        if (nodePath.size() != 0) {
            segmentPath = new ArrayList<>(nodePath.size() - 1);
            SearchNode[] nodes = searchNodes;

            for (int i = nodePath.size() - 1; i != 0; i--) {
                SearchNode n = nodes[nodePath.get(i).nodeId];
                segmentPath.add(0, n.segment);
            }
        } else {
            segmentPath = new ArrayList<>(0);
        }

        return segmentPath;
    }

    /**
     * Follows predecessors from endIndex back to startIndex and returns the nodes from start to
     * end. It returns null when no search ran, or when the chain reaches a null predecessor before
     * the start, which happens when the end node was not reached. Example: chain 4 to 2 to 0 with
     * start 0 gives [0, 2, 4].
     */
    List<MPNodeData> buildPath(int endIndex) {
        final List<MPNodeData> path = new ArrayList<>();
        final SearchNode[] nodes = searchNodes;
        if (nodes == null) return null;
        MPNodeData current = nodes[endIndex].node;
        path.add(0, current);
        SearchNode sn;

        while (current != null) {
            if (current.nodeId == startIndex || current.nodeId < 0) {
                break;
            }

            sn = nodes[current.nodeId];

            int size = path.size();
            // The comparison is against the last element, which is always the end node, so only
            // the end node's repeat on the first pass is skipped.
            if (size == 0 || path.get(size - 1).nodeId != current.nodeId && current.nodeId >= 0) {
                path.add(0, current);
            }

            current = sn.previous;
        }

        if (current != null) {
            path.add(0, nodes[startIndex].node);
        } else {
            return null;
        }

        return path;
    }

}
