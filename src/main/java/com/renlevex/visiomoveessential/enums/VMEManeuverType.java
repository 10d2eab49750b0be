package com.renlevex.visiomoveessential.enums;

/**
 * The maneuver that starts a route segment.
 */
public enum VMEManeuverType {
    UNKNOWN,
    START,
    STRAIGHT,
    LEFT,
    RIGHT,
    GOAL
}
