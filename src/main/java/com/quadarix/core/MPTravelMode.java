package com.quadarix.core;

import java.util.Locale;

/**
 * Travel modes as the vehicle numbers the route graph uses: 0 walking, 1 bicycling, 2 driving,
 * 3 transit. No mode, or an unknown one, walks.
 */
final class MPTravelMode {

    private static final String[] MODES = {"walking", "bicycling", "driving", "transit"};

    private MPTravelMode() { }

    static int toVehicle(String travelMode) {
        if (travelMode != null) {
            String mode = travelMode.toLowerCase(Locale.ROOT);
            for (int i = 0; i < MODES.length; i++) {
                if (MODES[i].equals(mode)) return i;
            }
        }
        return 0;
    }
}
