package net.pelvevik.android.ips;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import app.service.ClockSync;

import events.EventType;
import events.Subscription;

import java.util.EnumSet;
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

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "net.pelvevik.android.ips", shadows = StepCounterTest.ShadowCWrapper.class)
public class StepCounterTest {

    /** The native solver is not here: a plain stand-in that gives it a handle and answers nothing. */
    @Implements(CWrapper.class)
    public static class ShadowCWrapper {
        @Implementation
        protected Object a(double rms) {
            return new Object();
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
        sdk.getEventBus().subscribe(new Subscription("steps", EnumSet.of(EventType.STEP), type -> steps.incrementAndGet()));
        ClockSync clock = new ClockSync();
        StepCounter counter = new StepCounter(sensorManager, clock, sdk.getEventBus(),
                new StepTracker(sdk, new LocationEstimator(clock, null), clock, null));
        counter.start();

        // device upright (identity rotation); three bounces of the vertical acceleration, 0.5 s apart
        sensors.sendSensorEventToListeners(event(sensorManager, Sensor.TYPE_GAME_ROTATION_VECTOR, 0, 0f, 0f, 0f, 1f));
        long t = 0;
        for (int step = 0; step < 3; step++) {
            for (float lift : new float[] {0f, 3f, 4f, 3f, 0f, -3f, -4f, -3f, 0f, 0f}) {
                t += 50_000_000L;
                sensors.sendSensorEventToListeners(event(sensorManager, Sensor.TYPE_ACCELEROMETER, t, 0f, 0f, SensorManager.GRAVITY_EARTH + lift));
            }
        }
        counter.executor.shutdown();
        counter.executor.awaitTermination(5, TimeUnit.SECONDS);

        assertEquals(3, steps.get());
    }

    private static SensorEvent event(SensorManager sensorManager, int type, long time, float... values) {
        return SensorEventBuilder.newBuilder(sensorManager.getDefaultSensor(type), values).setTimestamp(time).build();
    }
}
