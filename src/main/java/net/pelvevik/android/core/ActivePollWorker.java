/*
 * Background job that decides whether tracking keeps running. It posts a POLL event and asks
 * SdkManager for a heartbeat, which also resets the poll schedule. If the heartbeat is older than
 * a day or inactive, it stops the modules and the foreground service. When the app is in the
 * background, the stop rule depends on which of two module keys are registered. That rule combines
 * the age of the last beacon fix with the isLocationNearby radius check. A missing SDK instance or
 * heartbeat yields failure, and every other path reports success.
 */
package net.pelvevik.android.core;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.service.Heartbeat;

public final class ActivePollWorker extends Worker {

    /**
     * Two hours; used only when the first module key is registered without the second.
     */
    private final long idleLimitMillis = 2L * 60L * 60L * 1000L;
    /**
     * Ten minutes; used only when both module keys are registered.
     */
    private final long retryIntervalMillis = 10L * 60L * 1000L;

    public ActivePollWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        PelveVik sdk = PelveVik.getInstance();
        if (sdk == null) {
            return Result.failure();
        }

        SdkManager manager = sdk.getDataManager();
        manager.getEventBus().post(events.EventType.POLL);
        Heartbeat heartbeat = manager.fetchHeartbeat();
        if (heartbeat == null) {
            return Result.failure();
        }

        long now = manager.getClock().currentTime();
        // 24 hours in milliseconds. A staler heartbeat shuts tracking down but still counts as a
        // successful run, so the isActive flag is never consulted.
        if (now - heartbeat.getTimestamp() > 24L * 60L * 60L * 1000L) {
            manager.stopModules();
            manager.stopForegroundService();
            return Result.success();
        }

        // Only a fresh heartbeat reaches here, so an inactive one stops tracking whether the app
        // is in the foreground or not.
        if (!heartbeat.isActive()) {
            manager.stopModules();
            manager.stopForegroundService();
        } else if (!manager.isInForeground()) {
            if (manager.hasModule(KinesisUploader.unscramble("")) && !manager.hasModule(events.EventBus.decode(""))) {
                long lastBeacon = sdk.getDataManager().getLastBeaconTime();
                // A zero beacon time means the module has no location yet, so it is never treated
                // as idle. For example, a fix 2 h 1 min old exceeds the limit and tracking stops.
                if (lastBeacon != 0L && System.currentTimeMillis() - lastBeacon > idleLimitMillis) {
                    manager.stopModules();
                    manager.stopForegroundService();
                }
            } else if (!manager.hasModule(KinesisUploader.unscramble("")) && manager.hasModule(events.EventBus.decode(""))) {
                // With only the second module registered, tracking survives only while its
                // position lies inside some point's exit radius.
                if (!manager.isLocationNearby()) {
                    manager.stopModules();
                    manager.stopForegroundService();
                }
            } else if (manager.hasModule(KinesisUploader.unscramble("")) && manager.hasModule(events.EventBus.decode(""))) {
                long lastBeacon = sdk.getDataManager().getLastBeaconTime();
                // Both conditions must hold: a fix older than ten minutes and no nearby point. A
                // zero time always passes the age test, so only the radius check decides.
                if (System.currentTimeMillis() - lastBeacon > retryIntervalMillis && !manager.isLocationNearby()) {
                    manager.stopModules();
                    manager.stopForegroundService();
                }
            }
        }

        return Result.success();
    }
}
