package com.quadarix.core;

/**
 * Padding of the map view in pixels; start is the left edge and end the right edge.
 */
class MapPaddingEvent {

    private final int left, top, right, bottom;

    MapPaddingEvent(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    int getLeft() { return left; }

    int getTop() { return top; }

    int getRight() { return right; }

    int getBottom() { return bottom; }

    int getStart() { return left; }

    int getEnd() { return right; }
}
