/*
 * Process-wide entry point that builds the SDK's object graph once and runs a fixed start-up
 * sequence on a background executor. start validates the options and queues createInstance, which
 * constructs the singleton and runs startUp. startUp registers the device if needed, then loads
 * settings, beacons, surfaces and regions from the network with the local Room database as
 * fallback, then registers the lifecycle observer on the main thread and configures periodic work.
 * A failing step reports through the listener and calls stop, which queues shutdown on the same
 * executor so it runs after the start-up task ends.
 */
package net.pelvevik.android.core;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.Room;

import app.service.ClockSync;
import app.service.CloudLogin;
import app.service.Config;
import app.service.Measurement;
import app.service.ResultCallback;
import app.service.StartUpListener;

import app.storage.DaoProvider;

import androidx.room.migration.Migration;

import model.Beacon;
import model.BeaconBatch;
import model.Device;
import model.LocationPoint;
import model.Module;
import model.ProfileSet;
import model.Region;
import model.RegionBatch;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.pelvevik.android.core.database.AppDatabase;

public final class PelveVik {
    /**
     * Room upgrades schema 7 to 8 with this migration; any other version gap makes the builder
     * drop and recreate the database.
     */
    private static final Migration migration = new SchemaMigration(7, 8);

    /**
     * Static and shared with isStarted. It is set true only at the end of a fully successful
     * startUp, and shutdown clears it even when no instance exists.
     */
    private static boolean started;

    private static PelveVik instance;
    /**
     * One thread shared by start and stop, so start-up and shutdown never overlap and run in call
     * order.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final SdkManager core;
    private final WorkScheduler workScheduler;
    private final ApplicationObserver lifecycleObserver;

    private final Map<String, Module> modules;
    private final SettingsStore deviceStorage;

    private final String notificationText, appKey;
    private final int notificationIcon;
    private final StartUpListener startUpCallback;


    /**
     * Only called from createInstance on the executor thread. It builds the database, uploader and
     * manager but makes no network calls itself.
     */
    private PelveVik(Application application, Config options) {
        this.context = application.getApplicationContext();

        this.appKey = options.getName();
        this.startUpCallback = options.getListener();
        this.modules = options.getExtras();

        this.notificationIcon = options.getNotificationIcon();
        this.notificationText = options.getNotificationText();

        this.workScheduler = new WorkScheduler(context);

        ClockSync timeSource = new ClockSync();
        this.deviceStorage = new SettingsStore();
        CloudLogin credentialsProvider = new CloudLogin(context, options.getTag(), options.getUrl());
        ApiClient networkClient = new ApiClient(context, credentialsProvider, options.getName(), timeSource, deviceStorage);

        AppDatabase appDatabase = Room.databaseBuilder(context, AppDatabase.class, Measurement.xorDecode(""))
                .addMigrations(migration)
                .fallbackToDestructiveMigration()
                .build();

        this.core = new SdkManager(
                networkClient,
                modules,
                new DaoProvider(appDatabase),
                new KinesisUploader(context, appKey, credentialsProvider, deviceStorage),
                deviceStorage,
                application,
                timeSource,
                workScheduler);

        lifecycleObserver = new ApplicationObserver(core, notificationText == null);
    }

    /**
     * Runs on the executor. Modules are stopped before being released. Periodic work is then
     * cancelled and queued log records flushed before the listener is cleared and the singleton
     * dropped, so a later start can build a fresh one.
     */
    private void shutdown() {
        if (instance != null) {
            this.core.stopForegroundService();
            for (Module module : modules.values()) {
                module.stop();
                module.release();
            }

            instance.workScheduler.stop();
            this.core.getUploader().flushLogRecords();
            this.core.clearListener();

            instance = null;
        }

        started = false;
    }

    /**
     * Both start tasks run on the single executor, so a second start waits for the first. It then
     * finds instance set and gets a failure callback instead of a second object graph.
     */
    private static void createInstance(Application application, Config options) {
        if (instance == null) {
            instance = new PelveVik(application, options);
            instance.startUp();
        } else {
            options.getListener().onStartUpFailure("Crowd Connected has already started");
        }
    }

    /**
     * stop queues shutdown behind the currently running start-up task rather than tearing down at
     * once.
     */
    private void failStartUp(String error) {
        Log.e(Beacon.decode(""), error);

        this.startUpCallback.onStartUpFailure(error);

        this.stop();
    }

    /**
     * Returns true when start-up must stop, the convention shared by every load step. Registration
     * happens only while no API key is stored; startUp clears that key when the app key changed,
     * which forces a new registration.
     */
    private boolean registerDeviceIfNeeded() {
        if (this.deviceStorage.getApiKey(this.context) == null) {
            String hash = this.core.getPipeline().requestToken(this.getOsVersion(), this.getVersionName(), this.getDeviceModel());
            if (hash == null) {
                failStartUp("Failed to register device");
                return true;
            }

            this.deviceStorage.setApiKey(this.context, hash);
        }
        return false;
    }

    /**
     * With no options or no listener there is nobody to notify, so start returns silently. Every
     * later null check reports its reason through the listener.
     */
    private static boolean isInvalid(Application application, Config options) {
        if (options == null) {
            return true;
        }

        if (options.getListener() == null) {
            return true;
        }

        if (application == null) {
            options.getListener().onStartUpFailure("Application must not be null");
            return true;
        }

        if (options.getName() == null) {
            options.getListener().onStartUpFailure("App key must not be null");
            return true;
        }

        if (options.getTag() == null) {
            options.getListener().onStartUpFailure("Token must not be null");
            return true;
        }

        if (options.getUrl() == null) {
            options.getListener().onStartUpFailure("Secret must not be null");
            return true;
        }
        return false;
    }

    /**
     * Runs only when the beacon module is configured. A null fetch falls back to beacons cached
     * for this app key, which are applied but not saved again; with nothing cached, start-up
     * fails. Freshly fetched beacons are both saved and applied.
     */
    private boolean loadBeacons() {
        if (this.hasBeacons()) {
            List<Beacon> beacons = this.core.getPipeline().fetchBeacons();
            if (beacons == null) {
                if (this.core.getDaoProvider().getBeaconDao().countByUuid(this.appKey) > 0) {
                    this.core.applyConfig(new BeaconBatch(this.core.getDaoProvider().getBeaconDao().findByUuid(this.appKey)));
                } else {
                    this.failStartUp("Failed to load beacons");
                    return true;
                }
            } else {
                BeaconBatch regions = new BeaconBatch(beacons);
                this.core.saveBeaconsAsync(regions);
                this.core.applyConfig(regions);
            }
        }
        return false;
    }

    private void removeLifecycleObserver() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this.lifecycleObserver);
    }

    /**
     * Lifecycle observers have to be added on the main thread, so registration is posted there.
     * True only means the post was queued; the observer is added later.
     */
    private boolean scheduleStart() {
        try {
            this.mainHandler.post(this::registerObserver);
            return true;
        } catch (Exception e) {
            Log.e(Beacon.decode(""), Measurement.xorDecode(""));
            return false;
        }
    }

    /**
     * A null fetch falls back to cached regions. An empty or missing cache fails start-up only
     * when the surface module is configured; otherwise the step ends without applying anything.
     * Data taken from the cache is saved again as well.
     */
    private boolean loadSurfaces() {
        List<Region> surfaces = this.core.getPipeline().fetchSensorReports();
        if (surfaces == null) {
            surfaces = this.core.getDaoProvider().getRegionDao().findByUuid(this.appKey);

            if (surfaces == null || surfaces.isEmpty()) {
                if (!this.hasSurfaces()) {
                    return false;
                }
                failStartUp("Failed to load surfaces");
                return true;
            }
        }

        this.core.applyConfig(new ProfileSet(surfaces));
        this.core.saveRegionsAsync(surfaces);

        return false;
    }

    private String getOsVersion() {
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    private boolean hasBeacons() {
        return modules.containsKey(Measurement.xorDecode(""));
    }

    /**
     * This step never fails: fetched points, or else cached ones, are applied and saved, and it
     * always returns false.
     */
    private boolean loadRegions() {
        List<LocationPoint> points = this.core.getPipeline().fetchLocations();
        if (points == null) {
            points = core.getDaoProvider().getSessionDao().findByUuid(this.appKey);
        }
        this.core.applyConfig(new RegionBatch(points));
        this.core.saveSessionsAsync(points);
        return false;
    }

    private String getDeviceModel() {
        return Build.MODEL.replace(Measurement.xorDecode(""), Beacon.decode(""));
    }

    private void registerObserver() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this.lifecycleObserver);
    }

    private boolean hasSurfaces() {
        return modules.containsKey(Beacon.decode(""));
    }

    public static PelveVik getInstance() {
        return instance;
    }

    /**
     * Cached settings are applied first, so the manager has a configuration before the network
     * call. If the fetch fails with a cached device, that device is saved and applied again. If it
     * fails with nothing cached, start-up fails. If it succeeds, the fresh device replaces the
     * cached one.
     */
    private boolean loadSettings() {
        Device stored = this.core.getDaoProvider().getDeviceDao().get(this.appKey);
        if (stored != null) {
            this.core.applyConfig(stored);
        }

        Device device = this.core.getPipeline().fetchConfig();
        if (device == null) {
            if (stored == null) {
                failStartUp("Failed to load settings");
                return true;
            }
        } else {
            stored = device;
        }
        this.core.saveDeviceAsync(stored);
        this.core.applyConfig(stored);
        return false;
    }

    /**
     * Returns at once; success or failure arrives later through the listener, from the executor
     * thread.
     */
    public static void start(Application application, Config options) {
        if (isInvalid(application, options)) {
            return;
        }

        executor.submit(() -> {
            createInstance(application, options);
        });
    }

    int getNotificationIcon() {
        return notificationIcon;
    }

    String getNotificationText() {
        return notificationText;
    }

    /**
     * Order matters. The device-id slot remembers the last app key, so switching app keys clears
     * the stored API key before registration. Every load step needs the registered key, and
     * observer registration, work scheduling and the started flag come only after all data is in
     * place.
     */
    void startUp() {
        String previous = this.deviceStorage.getDeviceId(this.context);
        if (previous != null && !previous.equals(this.appKey)) {
            this.deviceStorage.clearApiKey(this.context);
        }
        this.deviceStorage.setDeviceId(this.context, this.appKey);

        if (registerDeviceIfNeeded()) {
            return;
        }
        if (loadSettings()) {
            return;
        }
        if (loadBeacons()) {
            return;
        }
        if (loadSurfaces()) {
            return;
        }
        loadRegions();

        // Goes through the static instance, which createInstance set before calling startUp.
        if (!instance.scheduleStart()) {
            startUpCallback.onStartUpFailure("Unable to add application observer");
            return;
        }

        this.workScheduler.configure(this.hasBeacons(), this.hasSurfaces());

        started = true;
        this.startUpCallback.onStartUpSuccess();
    }

    public void pause() {
        this.core.pauseModules();
    }

    protected SdkManager getDataManager() {
        return this.core;
    }

    public boolean isStarted() {
        return started;
    }

    public void addProvider(ResultCallback provider) {
        this.core.setListener(provider);
    }

    public void resume() {
        this.core.unpauseModules();
    }

    /**
     * Observer removal is posted to the main thread and teardown to the executor, so this returns
     * immediately.
     */
    public void stop() {
        try {
            this.mainHandler.post(this::removeLifecycleObserver);
        } catch (Exception e) {
            Log.e(Beacon.decode(""), Measurement.xorDecode(""), e);
        }

        executor.submit(this::shutdown);
    }

    public void flushData() {
        this.core.flushUploads();
    }

    /**
     * Sent with the OS version and device model when the device registers.
     */
    private String getVersionName() {
        return "1.3.1";
    }
}
