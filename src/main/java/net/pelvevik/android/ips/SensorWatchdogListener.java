/*
 * Timestamps accelerometer and rotation-vector events and, on any event, asks the owner's sensors
 * to restart when either stream has been silent over one second.
 */
package net.pelvevik.android.ips;

import events.EventListener;
import events.EventType;

/**
 * Restarts the step counter if new sensor events stop arriving.
 */
final class SensorWatchdogListener implements EventListener {
    final IpsProvider owner;
    private long lastAccelMillis;
    private long lastRotationMillis;

    SensorWatchdogListener(IpsProvider owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(EventType type) {
        if (type.equals(EventType.ACCELEROMETER)) {
            lastAccelMillis = System.currentTimeMillis();
        }
        if (type.equals(EventType.ROTATION_VECTOR)) {
            lastRotationMillis = System.currentTimeMillis();
        }
        // Both times start at 0, so every event trips this until both types have arrived; e.g.
        // accelerometer at 5000, rotation last at 3800 gives 1200 > 1000.
        if ((System.currentTimeMillis() - lastAccelMillis > 1000
                || System.currentTimeMillis() - lastRotationMillis > 1000)
                && owner.sensors != null) {
            owner.sensors.restartIfStale();
        }
    }
}
