package com.renlevex.visiomoveessential.enums;

/**
 * How a route segment changes floor.
 */
public enum VMEFloorTransitionType {
    NONE,
    UP,
    DOWN
}
