/*
 * Declares one accessor that yields the CameraTargetState for implementing types.
 */
package com.quadarix.core;

/**
 * Marker interface.
 */
interface TileTaskMarker {

    CameraTargetState getMapState();
}
