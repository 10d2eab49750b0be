/*
 * Forwards every location in a fused-location result, in order, to LocationEngine.onLocation, so
 * each fix becomes its own measurement.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.Iterator;

final class LocationUpdateCallback extends LocationCallback {
    final LocationEngine engine;

    LocationUpdateCallback(LocationEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        // A null result is ignored rather than iterated.
        if (result == null) {
            return;
        }
        Iterator it = result.getLocations().iterator();

        while (it.hasNext()) {
            this.engine.onLocation((Location) it.next());
        }
    }

}
