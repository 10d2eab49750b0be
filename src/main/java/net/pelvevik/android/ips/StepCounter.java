/*
 * Registers one sensor listener for the game rotation vector and the accelerometer, and turns each
 * sample delivered by its ListenerPipeline into a StepEvent. Each sample is converted to wall time
 * through ClockSync and given the running step count. It is then handed to StepTracker and
 * announced with a STEP event on the bus. start and stop register and unregister the listener, and
 * restartIfStale does both at most once per ten seconds.
 */
package net.pelvevik.android.ips;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.service.ClockSync;

import events.EventBus;
import events.EventType;

import model.StepEvent;

import sensors.ListenerPipeline;

import util.StringCodec;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Consume sensor events for step detection
final class StepCounter {
    final EventBus dispatcher;
    private final StepTracker stepRecorder;
    private final SensorManager sensorManager;
    private final SensorEventListener sensorListener;
    final ListenerPipeline sensorHub;
    float[] sensorValues;
    private long lastStartMillis;
    final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Index given to the next StepEvent; it wraps from Integer.MAX_VALUE back to 0 instead of
     * overflowing to a negative value.
     */
    private int stepCount = 0;

    public StepCounter(SensorManager sensorManager, ClockSync clock, EventBus dispatcher, StepTracker stepRecorder) {
        this.sensorManager = sensorManager;
        this.dispatcher = dispatcher;
        this.stepRecorder = stepRecorder;
        this.sensorListener = createSensorListener();

        sensorHub = new ListenerPipeline();
        sensorHub.setListener((sensorTimeNanos, stepValue) -> onStepSample(clock, stepRecorder, dispatcher, sensorTimeNanos, stepValue));
    }

    private SensorEventListener createSensorListener() {
        return new SensorListener(this);
    }

    private void incrementStepCount() {
        // Ensure the step count keeps within Integer bounds
        if (stepCount == Integer.MAX_VALUE) {
            stepCount = 0;
        } else {
            stepCount++;
        }
    }

    private void onStepSample(ClockSync clock, StepTracker stepRecorder, EventBus dispatcher, long sensorTimeNanos, double stepValue) {
        long sensorElapsedTime = clock.convertNanosToTime(sensorTimeNanos);
        long currentMillis = clock.currentTime();
        // The event takes the count before it is incremented, so the first sample is numbered 0.
        StepEvent stepEvent = new StepEvent(sensorElapsedTime, currentMillis, stepValue, this.stepCount);
        stepRecorder.onStepEvent(stepEvent);
        incrementStepCount();
        dispatcher.post(EventType.STEP);
    }

    public void start() {
        lastStartMillis = System.currentTimeMillis();
        // 10000 is the sampling period in microseconds, about 100 samples per second; stop()
        // removes the shared listener from both sensors.
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR), 10000);
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), 10000);
    }

    public void stop() {
        sensorManager.unregisterListener(sensorListener);
    }

    public void restartIfStale() {
        // E.g. after a start at 0, a call at 4000 does nothing, while a call at 10001 restarts and
        // resets lastStartMillis.
        if (System.currentTimeMillis() - lastStartMillis > 10000) {
            stepRecorder.logMessage(StringCodec.decode(""));
            stop();
            start();
        }
    }
}
