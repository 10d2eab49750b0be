/*
 * Periodic upload job. It flushes the uploader's sensor, event and log queues, then retries
 * reporting the links held in saved state. Last, it pushes each module's pending records and
 * strings. Failure is returned only when the SDK or its manager is missing, so upload outcomes do
 * not affect the result.
 */
package net.pelvevik.android.core;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public final class SendDataWorker extends Worker {

    public SendDataWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        PelveVik sdk = PelveVik.getInstance();
        if (sdk == null) {
            return Result.failure();
        }

        SdkManager manager = sdk.getDataManager();
        if (manager == null) {
            return Result.failure();
        }

        manager.flushUploads();
        manager.checkSavedState();
        manager.syncModules();
        return Result.success();
    }
}
