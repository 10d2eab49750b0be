package com.quadarix.core;

/**
 * Told the z-index of the floor the user selected.
 */
public interface OnFloorSelectedListener {

    void onFloorSelected(int floorIndex);
}
