/*
 * Feeds sensor batches and step events into a LocationEstimator and publishes its estimates. Each
 * input drops samples more than 10 units older than the previous one of its kind. Both inputs
 * share one 1000 ms limiter, so at most one estimation per second is queued on a single-thread
 * executor. Each estimate is adjusted by the region profile found under its device id before
 * core.onMeasurement receives it.
 */
package net.pelvevik.android.ips;

import android.os.SystemClock;

import app.service.ClockSync;
import app.service.MeasurementBuilder;

import app.storage.DaoProvider;

import model.Device;
import model.EventData;
import model.ProfileSet;
import model.Region;
import model.StepEvent;

import util.StringCodec;

import net.pelvevik.android.core.SdkManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Coordinates the indoor positioning and movement estimators
public final class StepTracker {
    private final SdkManager core;
    private final DaoProvider storage;
    private final LocationEstimator dataSource;
    private final ClockSync timer;
    private final ExecutorService primaryExecutor = Executors.newSingleThreadExecutor();
    private final ExecutorService secondaryExecutor = Executors.newSingleThreadExecutor();
    private long lastTimestamp, lastStepTimestamp;
    /**
     * Region profiles keyed by region id, looked up with the measurement's device id.
     */
    private Map profiles = new HashMap<>();
    private boolean loggingEnabled = true;
    /**
     * Shared by both input paths, so a step event and a batch cannot each trigger an estimate
     * within the same second.
     */
    private long lastSubmitMillis = 0;

    public StepTracker(SdkManager core,
                       LocationEstimator dataSource,
                       ClockSync timer,
                       ProfileSet profileSet) {
        this.core = core;
        this.storage = core.getDaoProvider();
        this.dataSource = dataSource;
        this.timer = timer;

        loadProfiles(profileSet);
    }

    private void processSourceSample() {
        MeasurementBuilder measurement = dataSource.estimate();
        dispatchUpdate(measurement);
    }

    private void processSourceBatch() {
        MeasurementBuilder measurement = dataSource.estimate();
        dispatchUpdate(measurement);
    }

    /**
     * Measurements without a matching region go out unchanged. A region's level replaces the
     * sample count, and a transform overwrites altitude and accuracy.
     */
    private void dispatchUpdate(MeasurementBuilder measurement) {
        if (measurement != null) {
            Region region = (Region) profiles.get(measurement.getDeviceId());

            if (region != null) {
                if (region.getLevel() != null) {
                    measurement.setSampleCount(region.getLevel());
                }

                if (region.hasTransform()) {
                    // Coordinate Transform (simple)
                    double[] coordinates = computeCalibrated(measurement, region);
                    measurement.setAltitude(coordinates[0]);
                    measurement.setAccuracy(coordinates[1]);
                }
            }

            core.onMeasurement(measurement);
        }
    }

    /**
     * elapsedRealtime is monotonic, so changes to the wall clock neither open nor block the
     * limiter.
     */
    private boolean shouldSubmit() {
        return SystemClock.elapsedRealtime() - lastSubmitMillis >= 1000;
    }

    /**
     * E.g. longitude 10, width 2, minX 5 and minY 1 give 10/2/5+1 = 2. A zero divisor yields
     * infinity or NaN, not an exception.
     */
    private double[] computeCalibrated(MeasurementBuilder measurement, Region region) {
        return new double[]{
                (measurement.getLongitude() / region.getWidth() / region.getMinX()) + region.getMinY(),
                (measurement.getLatitude() / region.getHeight() / region.getMaxX()) + region.getMaxY()
        };
    }

    public void onSensorBatch(EventData eventData) {
        if (loggingEnabled) {
            core.logEvent(eventData);
        }

        // E.g. with a previous value of 1000, a batch stamped 985 (gap 15) is logged and dropped,
        // and one stamped 995 is accepted. The timestamp is stored either way, so the next sample
        // is compared with the dropped one.
        if (lastTimestamp - eventData.getTimestamp() > 10) {
            String message = unmaskText("") + (lastTimestamp - eventData.getTimestamp()) + StringCodec.decode("");
            unmaskText("");
            logMessage(message);
        } else {
            // Add a sensor event to the estimator object
            if (dataSource.addObservation(eventData)) {
                // Time to start an estimation, emit a measurement (rate limited)
                if (shouldSubmit()) {
                    // Stamped before submitting, so later calls stay limited even while this
                    // estimate waits on the executor.
                    lastSubmitMillis = SystemClock.elapsedRealtime();
                    primaryExecutor.submit(() -> {
                        processSourceBatch();
                    });
                }
            }
        }
        lastTimestamp  = eventData.getTimestamp();
    }

    public void onConfig(Device device) {
        // Logging stays on unless centralOnly is explicitly false.
        loggingEnabled = device.getCentralOnly() == null || device.getCentralOnly();
    }

    public void onStepEvent(StepEvent event) {
        if (loggingEnabled) {
            core.logBeacon(event);
        }

        // Update the calibration values in the estimator object
        if (lastStepTimestamp - event.getTimestamp() > 10 ) {
            String message = StringCodec.decode("") + (lastStepTimestamp - event.getTimestamp()) + unmaskText("");
            StringCodec.decode("");
            logMessage(message);
        } else {
            dataSource.setCalibration(event);

            // Start an estimate using the calibration data
            if (shouldSubmit()) {
                lastSubmitMillis = SystemClock.elapsedRealtime();
                primaryExecutor.submit(() -> {
                    processSourceSample();
                });
            }
        }
        lastStepTimestamp = event.getTimestamp();
    }

    /**
     * A null set keeps the current map. Otherwise the map is replaced rather than merged, and a
     * repeated region id keeps the last region.
     */
    public void loadProfiles(ProfileSet profileSet) {
        if (profileSet != null) {
            profiles = new HashMap<>();
            for (Region region : profileSet.getRegions()) {
                profiles.put(region.getId(), region);
            }
        }
    }

    public void logMessage(String logMessage) {
        if (loggingEnabled) {
            core.logError(logMessage);
        }
    }

    /**
     * Works from the end of the string in pairs: the last char is XOR-ed with 56 and the one
     * before it with 86, then the loop steps back two places, the i-- inside the index supplying
     * the extra step. For length 3, indexes 2, 1 and 0 get 56, 86 and 56. A non-String argument
     * throws ClassCastException.
     */
    public static String unmaskText(Object obj) {
        char[] s = ((String) obj).toCharArray();
        for (int i = s.length - 1; i >= 0; i--) {
            s[i] = (char) (s[i --] ^ 56);
            if (i < 0) { break; }
            s[i] = (char) (s[i] ^ 86);
        }
        return new String(s);
    }
}
