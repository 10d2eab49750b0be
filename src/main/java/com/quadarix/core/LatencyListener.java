package com.quadarix.core;

/**
 * Told the time a test request took, in milliseconds.
 */
interface LatencyListener {

    void onLatency(int latency);
}
