/*
 * Background job that fetches device config and queues it for storage. applyConfig forwards it to
 * modules and updates the location-logging and exempt flags, then a POLL event is posted. A null
 * fetch returns failure without touching any state.
 */
package net.pelvevik.android.core;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import model.Device;

public final class SettingsPollWorker extends Worker {
    public SettingsPollWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        PelveVik sdk = PelveVik.getInstance();
        if (sdk == null) {
            return Result.failure();
        }
        Device device = PelveVik.getInstance().getDataManager().getPipeline().fetchConfig();
        if (device == null) {
            return Result.failure();
        }
        sdk.getDataManager().saveDeviceAsync(device);
        sdk.getDataManager().applyConfig(device);
        sdk.getDataManager().getEventBus().post(events.EventType.POLL);
        return Result.success();
    }
}
