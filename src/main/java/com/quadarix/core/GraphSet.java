/*
 * Holds a Gson-deserialized array of route graphs and looks one up by its identifier, ignoring
 * case.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

class GraphSet {
    @SerializedName("graphs")
    private final RouteGraph[] graphs;

    GraphSet(RouteGraph[] graphs) {
        this.graphs = graphs;
    }

    RouteGraph[] getGraphs() {
        return graphs;
    }

    /**
     * Linear scan that returns the first match, or null when no graph matches.
     */
    RouteGraph findGraph(String graphId) {
        for (RouteGraph routeGraph : graphs) {
            if (routeGraph.getGraphId().equalsIgnoreCase(graphId)) {
                return routeGraph;
            }
        }
        return null;
    }
}
