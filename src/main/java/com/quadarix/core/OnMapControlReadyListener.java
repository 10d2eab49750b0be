/*
 * Delivers a MapControl and an error value together in one call.
 */
package com.quadarix.core;

import com.quadarix.core.errors.MIError;

public interface OnMapControlReadyListener {

    void onMapControlReady(MapControl mapControl, MIError error);
}
