/*
 * Process lifecycle observer that starts tracking when the app comes to the foreground and decides
 * what to stop when it leaves. onStart records the start time and queues a heartbeat refresh,
 * which can start the service and modules. onStop chooses a stop rule from background mode, the
 * exempt flag, the last heartbeat setting and which of two module keys exist. Network and radius
 * checks run on a private single-thread executor, so queued tasks run in order off the lifecycle
 * thread.
 */
package net.pelvevik.android.core;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.service.CloudLogin;
import app.service.Heartbeat;
import app.service.Measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApplicationObserver implements DefaultLifecycleObserver {

    /**
     * A single thread means a refresh queued in onStart finishes before a stop check queued by a
     * later onStop.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Set on each onStart; a beacon fix newer than this means the current foreground session
     * produced data.
     */
    private long startTimeMillis;
    private final SdkManager manager;
    private final boolean backgroundMode;
    /**
     * Boxed so null means no fresh heartbeat has been seen; onStop stops on it only when it is
     * explicitly false.
     */
    private Boolean settingsEnabled;

    public ApplicationObserver(SdkManager manager, boolean backgroundMode) {
        this.manager = manager;
        this.backgroundMode = backgroundMode;
    }

    private void refreshSettings() {
        Heartbeat heartbeat = manager.fetchHeartbeat();
        if (heartbeat == null) {
            return;
        }

        long now = manager.getClock().currentTime();
        // A heartbeat a day or more old leaves settingsEnabled and all services as they were.
        if (now - heartbeat.getTimestamp() >= 24L * 60L * 60L * 1000L) {
            return;
        }

        settingsEnabled = heartbeat.isActive();
        if (heartbeat.isActive()) {
            // The foreground service is started only outside background mode and for non-exempt
            // devices, while modules start in every active case.
            if (!backgroundMode && !manager.isExempt()) {
                manager.startServices();
            }
            manager.startModules();
        }
    }

    private void stopIfExpired() {
        // A beacon fix after the foreground start keeps tracking on even outside every radius.
        if (manager.getLastBeaconTime() > startTimeMillis) {
            return;
        }
        if (manager.isLocationNearby()) {
            return;
        }
        stopServices();
    }

    private void stopIfIdle() {
        if (manager.isLocationNearby()) {
            return;
        }
        stopServices();
    }

    private void stopServices() {
        manager.stopModules();
        manager.stopForegroundService();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        manager.setForeground(true);
        startTimeMillis = System.currentTimeMillis();
        executor.execute(() -> refreshSettings());
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        manager.setForeground(false);

        // In background mode only the modules stop, since refreshSettings never starts the service
        // in that mode.
        if (backgroundMode) {
            manager.stopModules();
        } else if (manager.isExempt()) {
            stopServices();
        } else if (settingsEnabled != null && !settingsEnabled) {
            stopServices();
        } else if (manager.hasModule(Measurement.xorDecode("")) && !manager.hasModule(CloudLogin.xorDecode(""))) {
            // Same age test as stopIfExpired, run inline because this branch needs no radius
            // check.
            if (manager.getLastBeaconTime() > startTimeMillis) {
                return;
            }
            stopServices();
        } else if (!manager.hasModule(Measurement.xorDecode("")) && manager.hasModule(CloudLogin.xorDecode(""))) {
            // Only the radius check decides here; it runs on the executor after any pending
            // refresh.
            executor.execute(() -> stopIfIdle());
        } else if (manager.hasModule(Measurement.xorDecode("")) && manager.hasModule(CloudLogin.xorDecode(""))) {
            executor.execute(() -> stopIfExpired());
        }
    }
}
