/*
 * Starts every download request the cache item produces through ScopingQueue and blocks the
 * calling thread until each request has reported back. It then marks the task FINISHED and calls
 * the done callback. A CountDownLatch sized to the request count is counted down once for each
 * finished request, whatever its error code.
 */
package com.quadarix.core;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CountDownLatch;

class DownloadAllTask extends BaseTask {

    private final MPDataSetCacheItem cacheItem;
    private final WeakReference<Context> contextRef;

    DownloadAllTask(WeakReference<Context> contextRef, MPDataSetCacheItem cacheItem) {
        this.cacheItem = cacheItem;
        this.contextRef = contextRef;
    }

    void execute(StartCallback progressCallback, DoneCallback callback){
        setState(TaskState.EXECUTING);

        if (progressCallback != null) {
            progressCallback.onStart();
        }

        List<DownloadRequest> list = cacheItem.createDownloadRequests(contextRef);
        // With an empty list the latch starts at zero, so await returns at once.
        final CountDownLatch latch = new CountDownLatch(list.size());

        for (DownloadRequest request : list) {
            ScopingQueue.load(request, (result, url, errCode, errMsg) ->
                onDownloadFinished(latch, request, result, url, errCode, errMsg));
        }

        // If the wait is interrupted, the stack trace is printed and the task still goes on to
        // FINISHED and the done callback.
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        setState(TaskState.FINISHED);

        if (callback != null) {
            callback.onDone();
        }

    }

    private static void onDownloadFinished(CountDownLatch latch, DownloadRequest request, DownloadRequest result, String url, int errCode, String errMsg) {
        latch.countDown();
        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogI("n2","Finished Downloading: " + request.getUrl());
        }
    }

}
