/*
 * Robolectric tests of LocationEngine and LocationSource that read and replace private fields by
 * reflection. They check three things: the tracking mode chosen from the distance to a single
 * geofence, that pause and resume after stopTracking make no calls on the location client, and
 * that switching a session off and on again leaves the engine holding a callback.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.os.SystemClock;

import app.service.ClockSync;

import com.google.android.gms.location.FusedLocationProviderClient;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.Device;
import model.LocationPoint;
import model.RegionBatch;
import model.Region;

import net.pelvevik.android.core.SdkManager;
import net.pelvevik.android.core.TestSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationEngineTest {

    /**
     * Metres per degree of latitude on a sphere of mean Earth radius: 6371008.8 × π / 180 ≈ 111195
     * m.
     */
    private static final double METRES_PER_DEGREE = 6371008.8 * Math.PI / 180.0;

    @Test
    public void modeFollowsDistanceToGeofence() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkManager sdk = TestSdk.manager(app);
        LocationEngine engine = new LocationEngine(app, new ClockSync(), sdk.getEventBus(), sdk);
        engine.setConfig(new Region("geo", "Venue", 0, 0, "app", 0, false, null, null, "", null, null, null, null, null, null));
        // enter radius 50 m, exit radius 200 m
        engine.setGeofences(Collections.singletonList(new LocationPoint("fence", "app", 52.0, 4.0, 50, 200)));

        // At 120 m the fix is outside the 50 m enter radius but inside the 200 m exit radius.
        engine.onLocation(fixNorthOf(52.0, 4.0, 120));
        assertEquals(TrackingMode.HIGH_ACCURACY, mode(engine));

        // At 30 m the fix is inside the enter radius, and the test expects a different mode than
        // just outside it.
        engine.onLocation(fixNorthOf(52.0, 4.0, 30));
        assertEquals(TrackingMode.BALANCED, mode(engine));

        // At 230 m the fix is beyond the 200 m exit radius.
        engine.onLocation(fixNorthOf(52.0, 4.0, 230));
        assertEquals(TrackingMode.IDLE, mode(engine));
    }

    @Test
    public void pauseAndResumeAfterStopRequestNoUpdates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(LocationEngine.decodeXor(""));
        SdkManager sdk = TestSdk.manager(app);
        LocationEngine engine = new LocationEngine(app, new ClockSync(), sdk.getEventBus(), sdk);
        engine.setStatus(new Device("device", null, null, null, null, null, null, null, null, null, true, 10, 30));
        engine.start();
        List<String> calls = new ArrayList<>();
        Field client = LocationEngine.class.getDeclaredField("client");
        client.setAccessible(true);
        // Replaces the private client with a proxy that records every method name and returns
        // null, so any call the engine makes through the client appears in calls.
        client.set(engine, Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));

        // tracking stopped because the fix or the geofences were lost
        engine.stopTracking();
        // Drops the calls made by stopTracking itself, so only those from pause and resume are
        // checked.
        calls.clear();
        engine.pause();
        engine.resume();

        assertEquals(Collections.emptyList(), calls);
    }

    @Test
    public void sessionRegainedWithSameIntervalsRestartsTracking() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkManager sdk = TestSdk.manager(app);
        LocationSource source = new LocationSource();
        source.start(app, new ClockSync(), sdk);
        source.onUpdate(new RegionBatch(Collections.singletonList(new LocationPoint("fence", "app", 52.0, 4.0, 50, 200))), true);
        source.onUpdate(session(true), true);

        // Switches the session off and then on again with the same 10 and 30 values.
        source.onUpdate(session(false), true);
        source.onUpdate(session(true), true);

        Field engine = LocationSource.class.getDeclaredField("engine");
        engine.setAccessible(true);
        Field callback = LocationEngine.class.getDeclaredField("callback");
        callback.setAccessible(true);
        // Reads the engine out of the source, then its callback. A non-null callback after the
        // second session(true) is what passes.
        assertNotNull(callback.get(engine.get(source)));
    }

    private static Device session(boolean active) {
        // Only the sessionTime flag varies between calls.
        return new Device("device", null, null, null, null, null, null, null, null, null, active, 10, 30);
    }

    private static Location fixNorthOf(double latitude, double longitude, double metres) {
        Location location = new Location("fused");
        // Moving the fix along the meridian makes its distance from the centre equal to the given
        // metres. For 120 m this adds 120 / 111195 ≈ 0.00108 degrees of latitude.
        location.setLatitude(latitude + metres / METRES_PER_DEGREE);
        location.setLongitude(longitude);
        location.setAccuracy(10f);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    private static TrackingMode mode(LocationEngine engine) throws Exception {
        // Reads the engine's private mode field by reflection.
        Field field = LocationEngine.class.getDeclaredField("mode");
        field.setAccessible(true);
        return (TrackingMode) field.get(engine);
    }
}
