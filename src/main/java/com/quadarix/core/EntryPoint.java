package com.quadarix.core;

/**
 * A node where a route can enter or leave a building graph, with its name and direction flags.
 */
class EntryPoint {

    final int nodeId;
    final String label;
    final int type;
    final MPPoint location;

    EntryPoint(int nodeId, String label, int type, MPPoint location) {
        this.nodeId = nodeId;
        this.label = label;
        this.type = type;
        this.location = location;
    }
}
