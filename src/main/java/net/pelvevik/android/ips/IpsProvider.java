/*
 * Module that assembles the positioning pipeline and exposes its results. start tears down any
 * previous run, then creates the LocationEstimator, StepTracker, ObservationStore, BleScanner and
 * StepCounter in that order, feeding them the beacon set and device settings cached by onUpdate,
 * and subscribes two listeners to the event bus. onUpdate keeps the latest BeaconBatch, Device and
 * ProfileSet so they reach running components and the next start. getLocation and publishResults
 * read the ObservationStore, and refresh retries a scanner whose start failed.
 */
package net.pelvevik.android.ips;

import android.content.Context;
import android.hardware.SensorManager;
import android.util.Log;

import app.service.ClockSync;

import events.EventListener;
import events.EventType;
import events.Subscription;

import model.BeaconBatch;
import model.Device;
import model.Module;
import model.ModuleData;
import model.Payload;
import model.ProfileSet;

import util.StringCipher;

import net.pelvevik.android.core.SdkManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final public class IpsProvider implements Module {

    SdkManager coreApi;
    private LocationEstimator locator;
    private BleScanner scanner;
    private ObservationStore collector;
    private StepTracker tracker;
    StepCounter sensors;
    /**
     * Latest payloads from onUpdate; stop leaves them in place so a later start reuses them.
     */
    private BeaconBatch beaconSet;
    private Device settings;
    private ProfileSet calibration;


    final ExecutorService executor = Executors.newSingleThreadExecutor();

    private EventListener createSensorWatchdogListener() {
        return new SensorWatchdogListener(this);
    }

    private EventListener createThrottledPollListener() {
        return new ThrottledPollListener(this);
    }

    private void registerListeners() {
        coreApi.getEventBus().subscribe(new Subscription(StringCipher.decode(""), EventType.all(), createSensorWatchdogListener()));
        coreApi.getEventBus().subscribe(new Subscription(StepTracker.unmaskText(""), EventType.all(), createThrottledPollListener()));
    }

    @Override
    public String start(Context context, ClockSync clockSync, SdkManager sdkManager) {

        coreApi = sdkManager;

        // Shuts down components from an earlier start before new ones replace them.
        stop();
        try {
            // Without settings the estimator gets null and falls back to its -40.0 default.
            Double calibrationOffset = (settings == null) ? null : settings.getMaxRssi();
            locator = new LocationEstimator(clockSync, calibrationOffset);
        } catch(CalculationException e) {
            Log.e(StringCipher.decode(""),
                    StepTracker.unmaskText(""));
            // A non-null string reports this failure, while null means success; no scanner or
            // sensors exist yet when it returns here.
            return StringCipher.decode("");
        }

        tracker = new StepTracker(coreApi, locator, clockSync, calibration);
        collector = new ObservationStore(clockSync);
        // Applies a beacon set that arrived before start; later sets go through onUpdate.
        if (beaconSet != null) {
            locator.setBeacons(beaconSet);
        }

        tracker.logMessage(StepTracker.unmaskText(""));

        scanner = new BleScanner(context, clockSync, collector, coreApi.getEventBus(), tracker);
        // Settings must reach the scanner before scanner.start, which needs filters to scan.
        if (settings != null) {
            scanner.setConfig(settings);
        }
        scanner.start();

        SensorManager manager = (SensorManager) context.getSystemService(StringCipher.decode(""));
        sensors = new StepCounter(manager, clockSync, coreApi.getEventBus(), tracker);
        sensors.start();

        registerListeners();
        return null;
    }

    @Override
    public void stop() {
        // The null checks let stop run before any start or twice in a row; tracker and collector
        // are not cleared here.
        if (tracker != null) {
            tracker.logMessage(StepTracker.unmaskText(""));
        }
        if (scanner != null) {
            scanner.shutdown();
            scanner = null;
        }
        if (sensors != null) {
            sensors.stop();
            sensors = null;
        }
        if (locator != null) {
            locator.close();
            locator = null;
        }
    }

    @Override
    public void pause() { }

    @Override
    public void resume() { }

    @Override
    public void release() { }

    @Override
    public void onUpdate(Payload config, boolean local) {

        if (config instanceof BeaconBatch) {
            beaconSet = (BeaconBatch)config;
            // Before start the set is only cached, and start applies it.
            if (locator != null) {
                locator.setBeacons(beaconSet);
            }
        } else if (config instanceof Device) {
            settings = (Device)config;
            if (scanner != null) {
                scanner.setConfig(settings);
                // Local device updates restart the scanner at once so new filters apply; other
                // updates wait for the next start or a restart.
                if (local) {
                    scanner.shutdown();
                    scanner.start();
                }
            }
            if (tracker != null) {
                tracker.onConfig(settings);
            }
        } else if (config instanceof ProfileSet) {
            calibration = (ProfileSet)config;
            // Profiles reach the running tracker now, and the next start passes them to
            // StepTracker's constructor.
            if (tracker != null) {
                tracker.loadProfiles(calibration);
            }
        }
    }

    @Override
    public String getName() {
        return StepTracker.unmaskText("");
    }

    public void publishResults() {

        // Does nothing until start has set coreApi and collector.
        if (coreApi != null && collector != null) {
            coreApi.sendEventRecords(collector.getBeacons());
            coreApi.sendStrings(collector.snapshotLastSeen());
        }
    }

    @Override
    public ModuleData getLocation() {

        // Returns an empty ModuleData until start has created the collector.
        ModuleData status = new ModuleData();
        if (collector != null) {
            status.setBeacons(collector.getBeacons());
            status.setLastSeen(collector.snapshotLastSeen());
            status.setTimeOffset(collector.getTimeOffset());
        }
        return status;
    }

    @Override
    public void refresh() {
        // Only a scanner whose last start failed is restarted; see BleScanner.restart.
        if (scanner != null) {
            scanner.restart();
        }
    }
}
