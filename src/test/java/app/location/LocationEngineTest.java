package app.location;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.location.Location;
import android.os.SystemClock;

import app.service.ClockSync;

import java.lang.reflect.Field;
import java.util.Collections;

import model.LocationPoint;
import model.Region;

import net.pelvevik.android.core.SdkManager;
import net.pelvevik.android.core.TestSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationEngineTest {

    private static final double METRES_PER_DEGREE = 6371008.8 * Math.PI / 180.0;

    @Test
    public void modeFollowsDistanceToGeofence() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkManager sdk = TestSdk.manager(app);
        LocationEngine engine = new LocationEngine(app, new ClockSync(), sdk.getEventBus(), sdk);
        engine.setConfig(new Region("geo", "Venue", 0, 0, "app", 0, false, null, null, "", null, null, null, null, null, null));
        // enter radius 50 m, exit radius 200 m
        engine.setGeofences(Collections.singletonList(new LocationPoint("fence", "app", 52.0, 4.0, 50, 200)));

        engine.onLocation(fixNorthOf(52.0, 4.0, 120));
        assertEquals(TrackingMode.HIGH_ACCURACY, mode(engine));

        engine.onLocation(fixNorthOf(52.0, 4.0, 30));
        assertEquals(TrackingMode.BALANCED, mode(engine));

        engine.onLocation(fixNorthOf(52.0, 4.0, 230));
        assertEquals(TrackingMode.IDLE, mode(engine));
    }

    private static Location fixNorthOf(double latitude, double longitude, double metres) {
        Location location = new Location("fused");
        location.setLatitude(latitude + metres / METRES_PER_DEGREE);
        location.setLongitude(longitude);
        location.setAccuracy(10f);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    private static TrackingMode mode(LocationEngine engine) throws Exception {
        Field field = LocationEngine.class.getDeclaredField("mode");
        field.setAccessible(true);
        return (TrackingMode) field.get(engine);
    }
}
