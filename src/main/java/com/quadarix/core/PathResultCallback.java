package com.quadarix.core;

import java.util.List;

/**
 * Receives an optimized path as its segments and nodes.
 */
interface PathResultCallback {

    void onPathResult(List<RouteSegment> segments, List<MPNodeData> nodes);
}
