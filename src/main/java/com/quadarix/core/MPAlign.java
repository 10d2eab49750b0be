package com.quadarix.core;

/**
 * Where a layer sits on a marker icon.
 */
public enum MPAlign {
    LEFT_TOP, CENTER_TOP, RIGHT_TOP,
    CENTER_LEFT, CENTER, CENTER_RIGHT,
    LEFT_BOTTOM, CENTER_BOTTOM, RIGHT_BOTTOM
}
