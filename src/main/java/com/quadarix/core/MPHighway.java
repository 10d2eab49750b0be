package com.quadarix.core;

import java.util.Locale;

/**
 * Highway (edge) types of the route graph: their code, in the order of
 * {@link com.mapspeople.micommon.MIHighwayType}, and the speed a walker moves along them.
 */
final class MPHighway {

    /** Metres per second. */
    private static final double WALKING_SPEED = 1.0;

    private MPHighway() { }

    /**
     * The code of a highway name, 0 (unclassified) when none or unknown.
     */
    static int toCode(String highway) {
        if (highway != null) {
            try {
                return com.mapspeople.micommon.MIHighwayType.valueOf(highway.toUpperCase(Locale.ROOT)).ordinal();
            } catch (IllegalArgumentException ignored) {
                // unknown type
            }
        }
        return 0;
    }

    static double toSpeed(String highway) {
        return WALKING_SPEED;
    }
}
