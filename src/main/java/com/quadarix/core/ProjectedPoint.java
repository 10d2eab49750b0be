package com.quadarix.core;

/**
 * A point in projected (planar) coordinates.
 */
class ProjectedPoint {

    final double x;
    final double y;

    ProjectedPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
