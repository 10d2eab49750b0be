/*
 * Robolectric tests for the indoor-positioning code: StepCounter must publish one STEP per
 * vertical bounce of shadow sensor samples, a beacon observation and a step event must reach
 * CWrapper's b and c with the right arguments, and parsing a scan record with a bad length must
 * end. CWrapper's a, b and c are shadowed to return a new handle or 0 and to append the timestamp
 * and value they get to static lists.
 */
package net.pelvevik.android.ips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import app.service.ClockSync;

import events.EventType;
import events.Subscription;

import model.Beacon;
import model.BeaconBatch;
import model.BeaconType;
import model.EventData;
import model.StepEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import net.pelvevik.android.core.SdkManager;
import net.pelvevik.android.core.TestSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * instrumentedPackages lets Robolectric rewrite the classes of the ips package, so the shadow
 * below can take over CWrapper's methods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "net.pelvevik.android.ips", shadows = StepCounterTest.ShadowCWrapper.class)
public class StepCounterTest {

    /** The native solver is not here: a plain stand-in that gives it a handle, answers nothing and notes what it is given. */
    @Implements(CWrapper.class)
    public static class ShadowCWrapper {
        /**
         * Static, so entries outlive a test; a test clears the list it reads before acting.
         */
        static final List<Object[]> observations = new ArrayList<>();
        static final List<Object[]> calibrations = new ArrayList<>();

        /**
         * Returns a fresh object as the solver handle whatever rms is.
         */
        @Implementation
        protected Object a(double rms) {
            return new Object();
        }

        /**
         * Records the timestamp then the value, dropping context, channel and module, and returns
         * 0.
         */
        @Implementation
        protected int b(Object context, String channelId, int moduleRef, long timestampMs, double value) {
            observations.add(new Object[] {timestampMs, value});
            return 0;
        }

        @Implementation
        protected int c(Object context, long timestampMs, double value) {
            calibrations.add(new Object[] {timestampMs, value});
            return 0;
        }
    }

    @Test
    public void stepsCountedFromSensorSamples() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(sensorManager);
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_GAME_ROTATION_VECTOR));
        SdkManager sdk = TestSdk.manager(app);
        AtomicInteger steps = new AtomicInteger();
        // Counts every STEP event published on the SDK's bus, whatever it carries.
        sdk.getEventBus().subscribe(new Subscription("steps", EnumSet.of(EventType.STEP), type -> steps.incrementAndGet()));
        ClockSync clock = new ClockSync();
        StepCounter counter = new StepCounter(sensorManager, clock, sdk.getEventBus(),
                new StepTracker(sdk, new LocationEstimator(clock, null), clock, null));
        counter.start();

        // device upright (identity rotation); three bounces of the vertical acceleration, 0.5 s apart
        sensors.sendSensorEventToListeners(event(sensorManager, Sensor.TYPE_GAME_ROTATION_VECTOR, 0, 0f, 0f, 0f, 1f));
        // Ten samples 50 ms apart make each bounce 0.5 s long; z rises to gravity plus 4 m/s²,
        // falls to gravity minus 4 and rests, and after the 30 samples t reaches 1.5 s in
        // nanoseconds.
        long t = 0;
        for (int step = 0; step < 3; step++) {
            for (float lift : new float[] {0f, 3f, 4f, 3f, 0f, -3f, -4f, -3f, 0f, 0f}) {
                t += 50_000_000L;
                sensors.sendSensorEventToListeners(event(sensorManager, Sensor.TYPE_ACCELEROMETER, t, 0f, 0f, SensorManager.GRAVITY_EARTH + lift));
            }
        }
        // Waits up to 5 s for work already handed to the counter's executor so the count is read
        // after it.
        counter.executor.shutdown();
        counter.executor.awaitTermination(5, TimeUnit.SECONDS);

        assertEquals(3, steps.get());
    }

    @Test
    public void observationReachesSolverAsTimestampThenSignalStrength() throws Exception {
        ShadowCWrapper.observations.clear();
        LocationEstimator estimator = new LocationEstimator(new ClockSync(), null);
        estimator.setBeacons(new BeaconBatch(Collections.singletonList(
                new Beacon("beacon", "uuid", null, 7, "device", BeaconType.IBEACON))));

        // The first long, not the second, must reach the solver; values are stored boxed, so -70
        // is compared as the Double -70.0.
        estimator.addObservation(new EventData("beacon", 1_000_000L, 1_000_001L, -70, 1));

        assertEquals(1, ShadowCWrapper.observations.size());
        assertEquals(1_000_000L, ShadowCWrapper.observations.get(0)[0]);
        assertEquals(-70.0, ShadowCWrapper.observations.get(0)[1]);
    }

    @Test
    public void olderStepEventDoesNotOverwriteCalibration() throws Exception {
        ShadowCWrapper.calibrations.clear();
        SdkManager sdk = TestSdk.manager(RuntimeEnvironment.getApplication());
        ClockSync clock = new ClockSync();
        StepTracker tracker = new StepTracker(sdk, new LocationEstimator(clock, null), clock, null);

        // This event has the later second long but an earlier first one, 1000 against 5000, so it
        // must not cause a second call to c.
        tracker.onStepEvent(new StepEvent(5_000L, 5_001L, 1.5, 1));
        tracker.onStepEvent(new StepEvent(1_000L, 5_002L, 0.5, 2));

        assertEquals(1, ShadowCWrapper.calibrations.size());
        assertEquals(5_000L, ShadowCWrapper.calibrations.get(0)[0]);
    }

    @Test
    public void scanRecordWithLengthByteFFIsPassedOver() throws Exception {
        // flags, then an AD structure whose length byte is 0xFF
        byte[] scanRecord = new byte[30];
        scanRecord[0] = 0x02;
        scanRecord[1] = 0x01;
        scanRecord[2] = 0x06;
        scanRecord[3] = (byte) 0xFF;
        // Starts non-null so a thread that never writes still fails assertNull; an array because
        // the lambda can only capture effectively final locals.
        String[] parsed = {"unset"};
        // A daemon thread with a 5 s join turns a parse that never ends into a failed isAlive
        // check instead of a hung run.
        Thread scan = new Thread(() -> parsed[0] = BeaconBytes.parseIBeacon(scanRecord));
        scan.setDaemon(true);
        scan.start();
        scan.join(5000);

        assertFalse(scan.isAlive());
        assertNull(parsed[0]);
    }

    private static SensorEvent event(SensorManager sensorManager, int type, long time, float... values) {
        return SensorEventBuilder.newBuilder(sensorManager.getDefaultSensor(type), values).setTimestamp(time).build();
    }
}
