package app.location;

import android.location.Location;

import com.google.android.gms.location.LocationResult;

import java.util.Iterator;

import v8.d_2;

final class LocationUpdateCallback extends d_2 {
    final LocationEngine engine;

    LocationUpdateCallback(LocationEngine engine) {
        this.engine = engine;
    }

    @Override
    public void b(LocationResult result) {
        if (result == null) {
            return;
        }
        Iterator it = result.L().iterator();

        while (it.hasNext()) {
            this.engine.onLocation((Location) it.next());
        }
    }

}
