package sensors;

import android.hardware.SensorManager;

/**
 * Step detection: turns each accelerometer sample into the world frame with the latest game rotation vector and
 * counts a step when the vertical acceleration rises through a threshold, at most one step per minimum interval.
 * Each step is handed on with its sensor time and the heading (azimuth, radians) the device faced.
 */
public final class ListenerPipeline {

    public interface Listener {
        void onStep(long sensorTimeNanos, double heading);
    }

    private static final double STEP_THRESHOLD = 1.2;          // m/s² above gravity that starts a step
    private static final double RESET_THRESHOLD = 0.0;         // falling below this ends it
    private static final long MIN_STEP_INTERVAL_NANOS = 250_000_000L;
    private static final double SMOOTHING = 0.3;

    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];
    private Listener listener;
    private double vertical;
    private boolean inStep;
    private long lastStepNanos;
    private boolean stepped;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void processSample(long timestampNanos, float[] acceleration, float[] rotationVector) {
        SensorManager.getRotationMatrixFromVector(rotation, rotationVector);
        double up = rotation[6] * acceleration[0] + rotation[7] * acceleration[1] + rotation[8] * acceleration[2]
                - SensorManager.GRAVITY_EARTH;
        vertical += SMOOTHING * (up - vertical);

        if (!inStep && vertical > STEP_THRESHOLD
                && (!stepped || timestampNanos - lastStepNanos >= MIN_STEP_INTERVAL_NANOS)) {
            inStep = true;
            stepped = true;
            lastStepNanos = timestampNanos;
            SensorManager.getOrientation(rotation, orientation);
            if (listener != null) {
                listener.onStep(timestampNanos, orientation[0]);
            }
        } else if (inStep && vertical < RESET_THRESHOLD) {
            inStep = false;
        }
    }
}
