package com.quadarix.core;

/**
 * Names the turn for a change of direction, given as a bearing of 0 to 360 degrees clockwise.
 */
final class MPManeuver {

    private MPManeuver() { }

    static String getManeuver(float bearing) {
        if (bearing < 20 || bearing > 340) return "straight";
        if (bearing < 60) return "turn-slight-right";
        if (bearing < 120) return "turn-right";
        if (bearing < 170) return "turn-sharp-right";
        if (bearing <= 180) return "uturn-right";
        if (bearing < 190) return "uturn-left";
        if (bearing < 240) return "turn-sharp-left";
        if (bearing < 300) return "turn-left";
        return "turn-slight-left";
    }
}
