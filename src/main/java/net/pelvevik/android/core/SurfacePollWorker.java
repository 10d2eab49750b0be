/*
 * Background job that fetches the region list and queues it for storage. The list is wrapped in a
 * ProfileSet so applyConfig rebuilds the region lookup that scales forwarded measurements. A POLL
 * event follows, and a null fetch returns failure with no state changed.
 */
package net.pelvevik.android.core;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import model.ProfileSet;
import model.Region;

import java.util.List;

public final class SurfacePollWorker extends Worker {

    public SurfacePollWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        PelveVik sdk = PelveVik.getInstance();
        if (sdk == null) {
            return Result.failure();
        }
        List<Region> regions = PelveVik.getInstance().getDataManager().getPipeline().fetchSensorReports();
        if (regions == null) {
            return Result.failure();
        }
        sdk.getDataManager().saveRegionsAsync(regions);
        sdk.getDataManager().applyConfig(new ProfileSet(regions));
        sdk.getDataManager().getEventBus().post(events.EventType.POLL);
        return Result.success();
    }
}
