/*
 * Shows a vertical list of floor names, highest z-index at the top, and reports taps on them.
 * setList, setSelectedFloorByZIndex and setUserPositionFloor each store their value and then call
 * render, which rebuilds every row. In the rebuilt list the selected floor is drawn blue and the
 * user's floor gets a trailing bullet. A tap goes through select, which updates the selection and
 * then tells the listener. show ignores its animated flag, and zoomLevelChanged does nothing.
 */
package com.quadarix.core;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The floor selector shown when the app sets none: a column of floor names, top floor first;
 * tapping a name selects that floor.
 */
public class MPDefaultFloorSelector implements MPFloorSelectorInterface {

    private final LinearLayout view;
    private final List<MPFloor> floors = new ArrayList<>();
    private OnFloorSelectionChangedListener listener;
    /**
     * Integer.MIN_VALUE marks no selection, so no row is blue until a floor is chosen.
     */
    private int selectedZIndex = Integer.MIN_VALUE;
    private int userPositionZIndex = Integer.MIN_VALUE;

    public MPDefaultFloorSelector(Context context) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public View getView() { return view; }

    @Override
    public void setOnFloorSelectionChangedListener(OnFloorSelectionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setList(List<MPFloor> newFloors) {
        floors.clear();
        if (newFloors != null) floors.addAll(newFloors);
        // Comparing b to a sorts in descending order: z-indexes 0, 2, 1 become 2, 1, 0.
        floors.sort((a, b) -> Integer.compare(b.getZIndex(), a.getZIndex()));
        render();
    }

    @Override
    public void show(boolean show, boolean animated) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSelectedFloor(MPFloor floor) {
        // A null floor leaves the current selection as it is.
        if (floor != null) setSelectedFloorByZIndex(floor.getZIndex());
    }

    @Override
    public void setSelectedFloorByZIndex(int zIndex) {
        selectedZIndex = zIndex;
        render();
    }

    @Override
    public void zoomLevelChanged(float zoomLevel) { }

    @Override
    public boolean isAutoFloorChangeEnabled() { return true; }

    @Override
    public void setUserPositionFloor(int zIndex) {
        userPositionZIndex = zIndex;
        render();
    }

    private void render() {
        view.removeAllViews();
        for (MPFloor floor : floors) {
            TextView item = new TextView(view.getContext());
            String name = floor.getDisplayName();
            item.setText(floor.getZIndex() == userPositionZIndex ? name + " \u2022" : name);
            item.setTextColor(floor.getZIndex() == selectedZIndex ? Color.BLUE : Color.DKGRAY);
            item.setPadding(24, 16, 24, 16);
            item.setOnClickListener(v -> select(floor));
            view.addView(item);
        }
    }

    private void select(MPFloor floor) {
        // The selection is redrawn before the listener runs; setSelectedFloor calls made from code
        // never reach the listener.
        setSelectedFloorByZIndex(floor.getZIndex());
        if (listener != null) listener.onFloorSelectionChanged(floor);
    }
}
