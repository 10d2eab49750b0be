/*
 * Told the MPFloor picked; MPDefaultFloorSelector calls it only when a row is tapped.
 */
package com.quadarix.core;

public interface OnFloorSelectionChangedListener {

    void onFloorSelectionChanged(MPFloor floor);
}
