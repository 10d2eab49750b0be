package com.quadarix.core;

/**
 * A shift on the screen, in pixels.
 */
class Vector2D {

    float x;
    float y;

    Vector2D(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
