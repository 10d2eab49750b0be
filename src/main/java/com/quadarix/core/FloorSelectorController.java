/*
 * Tracks the selected floor's z-index for the current building. It pushes that index to an
 * optional CameraTargetState and to an attached MPFloorSelectorInterface, and passes user picks to
 * a FloorSelectedListener. attach adds the selector's view to a root view, fills its floor list
 * and selects the nearest floor; detach removes the view and drops both the selector and the
 * listener. The selector counts as active only while it is not hidden, is attached and a building
 * is set, and zoom and show updates reach it only in that state.
 */
package com.quadarix.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.List;
import java.util.Map;

final class FloorSelectorController {

    /**
     * A user pick is acted on only while a FloorSelectedListener is set. It then updates
     * selectedZIndex, notifies the listener and passes the index to the camera state; with no
     * listener the pick changes nothing here.
     */
    private final OnFloorSelectionChangedListener floorSelectionListener = new OnFloorSelectionChangedListener() {

        @Override
        public void onFloorSelectionChanged(MPFloor floor) {
            if (listener != null) {
                selectedZIndex = floor.getZIndex();
                listener.onFloorSelected(floor);
                if (floorCallback != null) {
                    floorCallback.setFloorIndex(selectedZIndex);
                }
            }
        }
    };
    /**
     * Integer.MAX_VALUE until a floor is chosen; the constructor also passes this starting value
     * to the camera state.
     */
    int selectedZIndex = Integer.MAX_VALUE;
    MPBuilding building = null;
    FloorSelectedListener listener;
    private MPFloorSelectorInterface floorSelector;
    private boolean hidden = false;
    private final CameraTargetState floorCallback;

    FloorSelectorController(CameraTargetState floorCallback) {
        this.floorCallback = floorCallback;
        if (this.floorCallback != null) {
            this.floorCallback.setFloorIndex(Integer.MAX_VALUE);
        }
    }

    /**
     * Keeps the current z-index when the building has that floor. Otherwise it uses the default
     * floor, unless getDefaultFloorIndex returns Integer.MAX_VALUE, in which case it picks the
     * floor whose z-index is nearest the current one. Example: current 5, floors 0, 2 and 7 with
     * no default give distances 5, 3 and 2, so floor 7 wins. With a strict < a tie keeps the first
     * floor in map order.
     */
    private void selectClosestFloor(MPBuilding building) {
        MPFloor floor = null;
        int selectedFloor = selectedZIndex;

        if (building != null) {
            if (building.hasFloorIndex(selectedFloor)) {
                floor = building.getFloorByZIndex(selectedFloor);
            } else {
                final int defaultIdx = building.getDefaultFloorIndex();
                int refDistance = Integer.MAX_VALUE;
                if (defaultIdx != Integer.MAX_VALUE) {
                    floor = building.getDefaultFloor();
                } else {
                    for (Map.Entry<Integer, MPFloor> entry : building.getFloorMap().entrySet()) {
                        final int key = entry.getKey();
                        final int distance = Math.abs(key - selectedFloor);
                        if (distance < refDistance) {
                            refDistance = distance;
                            floor = entry.getValue();
                        }
                    }
                }
            }
        }

        // With a null building or no floors, floor stays null and nothing changes.
        if (floor != null) {
            selectedZIndex = floor.getZIndex();
            if (floorSelector != null) {
                floorSelector.setSelectedFloor(floor);
            }
            if (floorCallback != null) {
                floorCallback.setFloorIndex(selectedZIndex);
            }
        }
    }

    void attach(MPFloorSelectorInterface floorSelector, ViewGroup rootView) {

        this.floorSelector = floorSelector;
        if (this.floorSelector != null) {

            if (rootView != null) {
                View view = this.floorSelector.getView();
                if (view != null) {
                    rootView.addView(view);
                }
            }

            // Reads floorCallback without a null check, so attach expects a non-null
            // CameraTargetState.
            this.floorSelector.setSelectedFloorByZIndex(floorCallback.getFloorIndex());
            this.floorSelector.setOnFloorSelectionChangedListener(floorSelectionListener);
            updateFloorList(building);
            selectClosestFloor(building);

        }
    }

    MPFloorSelectorInterface getFloorSelector() {
        return floorSelector;
    }

    void detach() {
        if (this.floorSelector != null) {
            View view = this.floorSelector.getView();
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
            }
            this.floorSelector = null;
            this.setListener((FloorSelectedListener) null);
        }
    }

    /**
     * Gives the selector null instead of an empty list when there are no floors. Visibility then
     * follows isActive(), which checks the stored building rather than this argument.
     */
    void updateFloorList(MPBuilding building) {
        if (floorSelector == null) {
            return;
        }

        if (building == null || building.getFloors().isEmpty()) {
            floorSelector.setList(null);
        } else {
            List<MPFloor> floors = building.getFloors();
            floorSelector.setList(floors);
        }
        floorSelector.show(isActive(), true);
    }

    void setUserPositionFloor(int zIndex) {
        if (floorSelector != null) {
            floorSelector.setUserPositionFloor(zIndex);
        }
    }

    void setListener(FloorSelectedListener listener) {
        if (listener == null) {
            this.listener = null;
        } else {
            this.listener = listener;
        }
    }

    /**
     * Compares ids without regard to case, using an empty string for a null building. The floor
     * list and selection are refreshed only when the id changes. The new building is stored first,
     * so isActive() inside updateFloorList already sees it.
     */
    void setBuilding(MPBuilding building) {
        boolean idMatch = true;
        String id = (building != null) ? building.getId() : "";
        String bId = (this.building != null) ? this.building.getId() : "";
        this.building = building;
        if (!id.equalsIgnoreCase(bId)) {
            idMatch = false;
        }
        if (!idMatch) {
            updateFloorList(building);
            selectClosestFloor(building);
        }
    }

    boolean isHidden() {
        return hidden;
    }

    void onZoomChanged(float zoomLevel) {
        if (isActive()) {
            floorSelector.zoomLevelChanged(zoomLevel);
        }
    }

    /**
     * Always stores the index and passes it to the camera state. The selector is told only while
     * active, and only when auto floor change is on, forceUpdate is set, or the index differs from
     * the previous one.
     */
    void selectFloor(int zIndex, boolean forceUpdate) {
        boolean differs = selectedZIndex != zIndex;
        selectedZIndex = zIndex;
        if (isActive() && (floorSelector.isAutoFloorChangeEnabled() || forceUpdate || differs)) {
            floorSelector.setSelectedFloorByZIndex(selectedZIndex);
        }
        if (floorCallback != null) {
            floorCallback.setFloorIndex(selectedZIndex);
        }
    }

    private boolean isActive() {
        return !hidden && floorSelector != null && building != null;
    }

    // The flag marks the selector as hidden.
    void setVisible(boolean hidden) {
        // Passing true makes isActive() false, so an attached selector is shown with false, false.
        this.hidden = hidden;
        if (isActive()) {
            floorSelector.show(true, true);
        } else {
            if (floorSelector != null) {
                floorSelector.show(false, false);
            }
        }
    }
}
