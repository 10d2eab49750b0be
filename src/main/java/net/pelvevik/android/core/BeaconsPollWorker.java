/*
 * Background job that downloads the beacon list and applies it. The batch is queued for storage on
 * SdkManager's executor, where it replaces the stored beacons, and is handed to every module
 * through applyConfig. A POLL event follows. A missing SDK instance or a null fetch returns
 * failure and changes nothing.
 */
package net.pelvevik.android.core;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import model.Beacon;
import model.BeaconBatch;

import java.util.List;

public final class BeaconsPollWorker extends Worker {
    public BeaconsPollWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        PelveVik sdk = PelveVik.getInstance();
        if (sdk == null) {
            return Result.failure();
        }
        List<Beacon> beacons = sdk.getDataManager().getPipeline().fetchBeacons();
        if (beacons == null) {
            return Result.failure();
        }
        BeaconBatch batch = new BeaconBatch(beacons);
        sdk.getDataManager().saveBeaconsAsync(batch);
        // Runs on the worker thread while the save is only queued, so modules can receive the
        // batch before it is stored.
        sdk.getDataManager().applyConfig(batch);
        sdk.getDataManager().getEventBus().post(events.EventType.POLL);
        return Result.success();
    }
}
