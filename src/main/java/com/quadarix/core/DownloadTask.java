/*
 * Runs one download through ScopingQueue with a cache file attached, then reports how it ended.
 * execute marks the task as executing, builds a DownloadRequest from the URL and cache location,
 * and queues it. The queue's callback lands in onDownloaded, which marks the task finished, tells
 * the optional CompletionListener whether the download succeeded, and then runs the done callback.
 * The listener is only told if it was set before the response arrives.
 */
package com.quadarix.core;

import android.content.Context;

import java.lang.ref.WeakReference;

class DownloadTask extends BaseTask {

    private final String url;
    private final String cachePath;
    private final String cacheName;
    /**
     * Held weakly, and handed straight to the request builder for the cache file.
     */
    private final WeakReference<Context> contextRef;
    private CompletionListener completionListener;

    /**
     * Told whether the download finished (a 2xx or 304 answer) or failed.
     */
    interface CompletionListener {
        void onComplete(TaskStatus status);
    }

    DownloadTask(WeakReference<Context> contextRef, String sourceUrl, String cacheFilePath, String cacheFileName) {

        this.url        = sourceUrl;
        this.cachePath  = cacheFilePath;
        this.cacheName  = cacheFileName;
        this.contextRef = contextRef;
    }



    void setCompletionListener(CompletionListener listener) {
        this.completionListener = listener;
    }

    /**
     * Execute task, using the supplied async callback.
     *
     * @param callback async callback
     * @param doneCallback callback that should be invoked upon download completion
     */
    void execute(StartCallback callback, DoneCallback doneCallback) {

        setState(TaskState.EXECUTING);

        DownloadTask task = this;

        DownloadRequest.Builder requestBuilder = new DownloadRequest.Builder(this.url);
        requestBuilder.withCacheFile(this.contextRef, this.cachePath,this.cacheName);

        DownloadRequest request = requestBuilder.build();

        ScopingQueue.load(request, (req, data, responseCode, responseText) -> {
            task.onDownloaded(doneCallback, req, data, responseCode, responseText);
        });
    }

    private void onDownloaded(DoneCallback callback, DownloadRequest req, String data, int responseCode, String responseText) {

        if (MPDebugLog.isDeveloperMode()) {

            MPDebugLog.LogI("m2", LogMessageBuilder.start("Finished Downloading: ").append(this.url).toString());
        }

        // The state turns finished for every response code, failures included.
        setState(TaskState.FINISHED);
        if (completionListener != null) {
            // Any 2xx or a 304 counts as success, so a 204 reports FINISHED while a 301 or a 404
            // reports FAILED.
            boolean ok = (responseCode >= 200 && responseCode < 300) || responseCode == 304;
            completionListener.onComplete(ok ? TaskStatus.FINISHED : TaskStatus.FAILED);
        }
        if (callback != null) {
            callback.onDone();
        }
    }
}
