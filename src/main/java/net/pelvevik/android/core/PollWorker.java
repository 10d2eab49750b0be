/*
 * Background WorkManager job that moves pending location points from the pipeline into the data
 * manager. A missing singleton or a null fetch ends the run with failure. Otherwise the points are
 * saved asynchronously and wrapped in a RegionBatch for applyConfig, and a POLL event is posted
 * before success is returned.
 */
package net.pelvevik.android.core;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import events.EventType;
import model.LocationPoint;
import model.RegionBatch;

import java.util.List;

public final class PollWorker extends Worker {

    public PollWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        PelveVik api = PelveVik.getInstance();
        if (api == null) {
            return ListenableWorker.Result.failure();
        }

        List<LocationPoint> pending = PelveVik.getInstance().getDataManager().getPipeline().fetchLocations();
        if (pending == null) {
            return ListenableWorker.Result.failure();
        }

        api.getDataManager().saveSessionsAsync(pending);
        api.getDataManager().applyConfig(new RegionBatch(pending));
        api.getDataManager().getEventBus().post(EventType.POLL);
        return ListenableWorker.Result.success();
    }
}
