package com.quadarix.core;

import android.view.View;

import java.util.List;

/**
 * A floor selector control: shows the floors of the current building and reports the one the
 * user picks.
 */
public interface MPFloorSelectorInterface {

    View getView();

    void setOnFloorSelectionChangedListener(OnFloorSelectionChangedListener listener);

    void setList(List<MPFloor> floors);

    void show(boolean show, boolean animated);

    void setSelectedFloor(MPFloor floor);

    void setSelectedFloorByZIndex(int zIndex);

    void zoomLevelChanged(float zoomLevel);

    boolean isAutoFloorChangeEnabled();

    void setUserPositionFloor(int zIndex);
}
