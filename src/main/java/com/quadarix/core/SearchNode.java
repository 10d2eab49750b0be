package com.quadarix.core;

/**
 * The search state of one graph node: its cost so far, whether it is settled, and how it was
 * reached.
 */
class SearchNode {

    int index;
    MPNodeData node;
    double cost = Double.MAX_VALUE;
    boolean visited;
    MPNodeData previous;
    RouteSegment segment;
}
