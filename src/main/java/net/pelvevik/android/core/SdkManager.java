/*
 * Central coordinator shared by the workers, the lifecycle observer and the service. It owns the
 * module map and their start, stop and pause cycle, and starts and binds the foreground service.
 * Heartbeat fetching falls back to saved state. It applies polled payloads, filters measurements
 * before forwarding them, and drives uploads. applyConfig sets state such as locationEnabled,
 * exempt, regionsByKey and locationPoints, which later steers onMeasurement and isLocationNearby.
 * DAO writes are queued on one private executor.
 */
package net.pelvevik.android.core;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import app.service.BoundServiceConnection;
import app.service.ClockSync;
import app.service.CloudLogin;
import app.service.Heartbeat;
import app.service.Measurement;
import app.service.MeasurementBuilder;
import app.service.ResultCallback;

import app.storage.DaoProvider;

import events.EventBus;

import model.Beacon;
import model.BeaconBatch;
import model.Device;
import model.EventData;
import model.EventRecord;
import model.LocationPoint;
import model.Module;
import model.ModuleData;
import model.Payload;
import model.ProfileSet;
import model.Region;
import model.RegionBatch;
import model.StepEvent;
import model.Strings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SdkManager {

    /**
     * One thread, so the async save methods write to the DAOs one at a time in call order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final DaoProvider daoProvider;
    private final ApiClient pipeline;
    private final ClockSync clock;
    private final Application application;
    /**
     * Replaced by each RegionBatch payload; null or empty makes isLocationNearby return false.
     */
    private List<LocationPoint> locationPoints;
    /**
     * Keyed by region id and rebuilt in full from each ProfileSet; onMeasurement uses it to scale
     * forwarded measurements.
     */
    private Map<String, Region> regionsByKey;

    private final EventBus eventBus;
    private ResultCallback listener;

    private final Map<String, Module> modules;
    private final SettingsStore settings;
    private final KinesisUploader uploader;
    private WorkScheduler scheduler;
    private BoundServiceConnection serviceConnection;

    /**
     * Chooses between a full start and a resume in startModules; only stopModules clears it, and
     * pause and resume leave it unchanged.
     */
    private boolean modulesInitialized = false;
    /**
     * Keeps startServices from launching the service twice; reset when the notification is
     * removed, when the start throws, or when the service reports failure.
     */
    private boolean foregroundActive = false;
    /**
     * Starts true and is updated by ApplicationObserver; applyConfig passes it to modules and
     * ActivePollWorker reads it.
     */
    private boolean inForeground = true;
    private boolean paused = false;
    /**
     * Comes from Device config; when false, measurements still reach the listener but are not
     * logged for upload.
     */
    private boolean locationEnabled = true;
    private boolean exempt;
    /**
     * Latest measurement of each of the two recognised modes, stored whether or not it was
     * reported; shouldReport compares a new measurement with the other mode's entry.
     */
    private MeasurementBuilder lastBeaconMeasurement = null;
    private MeasurementBuilder lastSensorMeasurement = null;
    private Map<String, Long> lastSeen = new HashMap<>();

    public SdkManager(ApiClient pipeline, Map<String, Module> modules,
               DaoProvider daoProvider,
               KinesisUploader uploader,
               SettingsStore settings,
               Application application,
               ClockSync clock,
               WorkScheduler scheduler) {
        this.pipeline = pipeline;
        this.modules = modules;
        this.eventBus = new EventBus();
        this.daoProvider = daoProvider;
        this.uploader = uploader;
        this.settings = settings;
        this.application = application;
        this.clock = clock;
        this.scheduler = scheduler;
    }

    // Haversine distance in meters between two coordinates.
    private double distanceMeters(double aLatitude, double aLongitude, double bLatitude, double bLongitude) {
        double earthRadiusKm = 6371.0088;
        double deltaLat = toRadians(bLatitude - aLatitude);
        double deltaLon = toRadians(bLongitude - aLongitude);
        double haversine = Math.sin(deltaLat / 2) * Math.sin(deltaLat / 2) +
                Math.cos(toRadians(aLatitude)) * Math.cos(toRadians(bLatitude)) *
                        Math.sin(deltaLon / 2) * Math.sin(deltaLon / 2);
        double centralAngle = 2 * Math.atan2(Math.sqrt(haversine), Math.sqrt(1 - haversine));
        return earthRadiusKm * centralAngle * 1000.0;
    }

    private double toRadians(double value) {
        return (value * Math.PI) / 180.0;
    }

    public ApiClient getPipeline() {
        return pipeline;
    }

    public DaoProvider getDaoProvider() {
        return daoProvider;
    }

    public ClockSync getClock() {
        return clock;
    }

    public void onMeasurement(MeasurementBuilder mbd) {
        if (mbd == null) {
            return;
        }

        // Decided before the stored measurements are replaced below, so the new measurement is
        // judged against earlier ones only.
        boolean report = shouldReport(lastBeaconMeasurement, lastSensorMeasurement, mbd);
        mbd.setFlagged(report);

        if (mbd.getModeName().equals(CloudLogin.xorDecode(""))) {
            lastSensorMeasurement = mbd;
        } else if (mbd.getModeName().equals(Beacon.decode(""))) {
            lastBeaconMeasurement = mbd;
        }

        // Gated only by locationEnabled; the listener is notified whether or not this logging
        // happens.
        if (locationEnabled) {
            uploader.logSensorData(mbd);
        }

        if (report && listener != null) {
            Measurement measurement = new Measurement(mbd);
            Region region = null;
            if (regionsByKey != null) {
                region = regionsByKey.get(measurement.getDeviceId());
            }
            // Scaling happens only when the measurement's device id matches a region that has both
            // dimensions; for example latitude 30 with width 60 gives a bearing of 0.5.
            if (region != null && region.getWidth() != null && region.getHeight() != null) {
                measurement.setBearing(measurement.getLatitude() / region.getWidth());
                measurement.setSpeed(measurement.getLongitude() / region.getHeight());
            }
            listener.onMeasurement(measurement);
        }
    }

    public void flushSensors() {
        uploader.flushSensorRecords();
    }

    public void flushUploads() {
        uploader.flushSensorRecords();
        uploader.flushEventRecords();
        uploader.flushLogRecords();
    }

    public void setForeground(boolean inForeground) {
        this.inForeground = inForeground;
    }

    public void stopForegroundService() {
        // With no bound service this does nothing, and foregroundActive keeps its value.
        if (serviceConnection != null && serviceConnection.getService() != null) {
            foregroundActive = false;
            // Passing true also removes the notification; the service itself is not stopped here.
            serviceConnection.getService().stopForeground(true);
        }
    }

    public void checkSavedState() {
        // The saved value is a list of pairs joined by one decoded separator, each pair split by a
        // second separator into two parts.
        String saved = settings.getDeviceIdFromPrefs(application.getApplicationContext());
        if (saved != null) {
            String[] pairs = saved.split(Beacon.decode(""));
            boolean valid = true;

            for (String pair : pairs) {
                String[] parts = pair.split(CloudLogin.xorDecode(""));
                // The report call comes before && valid, so every pair is attempted even after one
                // fails; the saved state is cleared only when all succeed.
                valid = pipeline.reportDeviceLink(parts[0], parts[1]) && valid;
            }

            if (valid) {
                settings.clearSavedState(application.getApplicationContext());
            }
        }
    }

    public Heartbeat fetchHeartbeat() {
        // Tries the network first; a success is cached for later, and a failure falls back to the
        // cached heartbeat.
        Heartbeat heartbeat = pipeline.registerClient();
        if (heartbeat == null) {
            heartbeat = settings.getSavedState(application.getApplicationContext());
        } else {
            settings.setSavedState(application.getApplicationContext(), heartbeat);
        }

        // With no heartbeat at all the poll interval falls back to 60 and the scheduler's active
        // flag is left as it was.
        int window = 60;
        if (heartbeat != null) {
            scheduler.setActive(heartbeat.isActive());
            window = heartbeat.getCount();
        }
        scheduler.setPollInterval(window);

        return heartbeat;
    }

    public void sendStrings(List<Strings> records) {
        if (records != null && !records.isEmpty()) {
            pipeline.uploadObservations(records);
        }
    }

    public void startModules() {
        // The first call starts each module with the context, the clock and this manager as its
        // callback target; later calls only resume them.
        if (!modulesInitialized) {
            for (Module module : modules.values()) {
                module.start(application.getApplicationContext(), clock, this);
            }
            modulesInitialized = true;
        } else {
            for (Module module : modules.values()) {
                module.resume();
            }
        }
    }

    public void stopModules() {
        // Repeated stops do nothing, and the next startModules performs a full start again.
        if (modulesInitialized) {
            for (Module module : modules.values()) {
                module.stop();
            }
            modulesInitialized = false;
        }
    }

    public boolean hasModule(String name) {
        return modules.containsKey(name);
    }

    public long getLastBeaconTime() {
        // Returns 0 when the module is absent or has no location, and callers treat 0 as "no fix
        // yet".
        Module module = modules.get(Beacon.decode(""));
        if (module != null && module.getLocation() != null) {
            return module.getLocation().getTimestamp();
        }
        return 0L;
    }

    public void unpauseModules() {
        for (Module module : modules.values()) {
            module.resume();
        }
        paused = false;
    }

    public void pauseModules() {
        for (Module module : modules.values()) {
            module.pause();
        }
        paused = true;
    }

    public void applyConfig(Payload payload) {
        // Every module sees every payload, with the current foreground flag, before the manager
        // updates its own fields.
        for (Module module : modules.values()) {
            module.onUpdate(payload, inForeground);
        }

        if (payload instanceof Device) {
            Device device = (Device) payload;
            // A null authorised value counts as enabled, and a null response id counts as not
            // exempt.
            locationEnabled = device.getAuthorised() == null || device.getAuthorised();
            exempt = device.getResponseId() != null && device.getResponseId();
        }

        if (payload instanceof ProfileSet) {
            ProfileSet profiles = (ProfileSet) payload;
            // A new map replaces the old one, so regions missing from the latest set are dropped;
            // duplicate ids keep the last region.
            regionsByKey = new HashMap<>();
            for (Region region : profiles.getRegions()) {
                regionsByKey.put(region.getId(), region);
            }
        } else if (payload instanceof RegionBatch) {
            locationPoints = ((RegionBatch) payload).getLocationPoints();
        }
    }

    public void startServices() {
        // If the bound service reports a failed start, the flag is cleared so the code below tries
        // again.
        if (serviceConnection != null && serviceConnection.getService() != null && serviceConnection.getService().getFailed()) {
            foregroundActive = false;
        }

        if (foregroundActive) {
            return;
        }

        foregroundActive = true;
        NotificationManager manager = (NotificationManager)
                application.getSystemService(Beacon.decode(""));

        // Notification channels exist only from Android O; the channel is created before the
        // service starts and posts its notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CloudLogin.xorDecode(""),
                    Beacon.decode(""),
                    NotificationManager.IMPORTANCE_HIGH);

            channel.setDescription(CloudLogin.xorDecode(""));
            manager.createNotificationChannel(channel);
        }

        // Each start makes a new connection, replacing the reference that stopForegroundService
        // and the failed check use.
        serviceConnection = new BoundServiceConnection();
        Intent intent = new Intent(application, PelveVikService.class);
        // startService keeps the service running independently, while bindService gives access to
        // the instance; on an exception the flag is reset so the next call retries.
        try {
            application.startService(intent);
            application.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception ex) {
            foregroundActive = false;
            Log.e(Beacon.decode(""), CloudLogin.xorDecode(""), ex);
        }
    }

    public void syncModules() {
        for (Module module : modules.values()) {
            ModuleData data = module.getLocation();
            // Pending event records and strings are read from each module's current data and
            // uploaded, and empty lists are skipped.
            if (data != null && data.getRecords() != null && !data.getRecords().isEmpty()) {
                sendEventRecords(data.getRecords());
            }
            if (data != null && data.getStrings() != null && !data.getStrings().isEmpty()) {
                sendStrings(data.getStrings());
            }
        }
    }

    public void logEvent(EventData data) {
        uploader.logEvent(data);
    }

    public void logError(String message) {
        uploader.logError(message);
    }

    public void logBeacon(StepEvent data) {
        uploader.logBeacon(data);
    }

    public void clearListener() {
        listener = null;
    }

    public void sendEventRecords(List<EventRecord> records) {
        if (records != null && !records.isEmpty()) {
            pipeline.uploadEvents(records);
        }
    }

    /**
     * The first mode is reported when no second-mode measurement exists yet, the last one is over
     * 10 s old, or its index is strictly higher. The second mode uses the first-mode entry with a
     * 30 s window and index >=. For example, a second-mode measurement with a lower index 20 s
     * after a first-mode one is suppressed, but at 31 s it is reported. Any other mode is never
     * reported.
     */
    private boolean shouldReport(MeasurementBuilder last, MeasurementBuilder lastPdr, MeasurementBuilder current) {
        if (current.getModeName().equals(Beacon.decode("")) &&
                (lastPdr == null || clock.currentTime() - lastPdr.getTimestamp() > 10000L || current.getIndex() > lastPdr.getIndex())) {
            return true;
        }

        return current.getModeName().equals(CloudLogin.xorDecode("")) &&
                (last == null || clock.currentTime() - last.getTimestamp() > 30000L || current.getIndex() >= last.getIndex());
    }

    public boolean isExempt() {
        return exempt;
    }

    /**
     * Returns true at the first point whose strict exit radius contains the named module's
     * position; for example 40 m from a point with a 50 m radius counts as nearby.
     */
    public boolean isLocationNearby() {
        if (locationPoints == null || locationPoints.isEmpty()) {
            return false;
        }

        Module module = modules.get(CloudLogin.xorDecode(""));
        if (module == null) {
            return false;
        }

        ModuleData data = module.getLocation();
        if (data == null) {
            return false;
        }

        for (LocationPoint point : locationPoints) {
            if (distanceMeters(data.getLatitude(), data.getLongitude(), point.getLatitude(), point.getLongitude()) < point.getExitRadius()) {
                return true;
            }
        }
        return false;
    }

    private void saveSessions(List<LocationPoint> points) {
        daoProvider.getSessionDao().insertAll(points);
    }

    private void saveBeacons(BeaconBatch batch) {
        // Delete then insert, so the stored beacons always match the latest batch; sessions and
        // regions are only appended.
        daoProvider.getBeaconDao().deleteAll();
        daoProvider.getBeaconDao().insertAll(batch.getBeacons());
    }

    private void saveDevice(Device device) {
        daoProvider.getDeviceDao().insert(device);
    }

    private void saveRegions(List<Region> regions) {
        daoProvider.getRegionDao().insertAll(regions);
    }

    public KinesisUploader getUploader() {
        return uploader;
    }

    // Lets each module restart what has stalled
    public void refreshLocation() {
        for (Module module : modules.values()) {
            module.refresh();
        }
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public void setListener(ResultCallback cb) {
        listener = cb;
    }

    public boolean isInForeground() {
        return inForeground;
    }

    /**
     * The save methods return at once and run later, in order, on the manager's executor.
     */
    public void saveBeaconsAsync(BeaconBatch batch) {
        executor.execute(() -> saveBeacons(batch));
    }

    public void saveDeviceAsync(Device device) {
        executor.execute(() -> saveDevice(device));
    }

    public void saveRegionsAsync(List<Region> regions) {
        executor.execute(() -> saveRegions(regions));
    }

    public void saveSessionsAsync(List<LocationPoint> sessions) {
        executor.execute(() -> saveSessions(sessions));
    }
}
