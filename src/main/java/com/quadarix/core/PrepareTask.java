package com.quadarix.core;

/**
 * A task that reports its outcome as a TaskStatus.
 */
abstract class PrepareTask {

    private volatile TaskStatus status = TaskStatus.IDLE;
    private DownloadTask.CompletionListener completionListener;

    void setCompletionListener(DownloadTask.CompletionListener listener) {
        completionListener = listener;
    }

    /**
     * A FINISHED or FAILED status is passed on to the completion listener.
     */
    void setStatus(TaskStatus status) {
        this.status = status;
        DownloadTask.CompletionListener listener = completionListener;
        if (listener != null && (status == TaskStatus.FINISHED || status == TaskStatus.FAILED)) {
            listener.onComplete(status);
        }
    }

    TaskStatus getStatus() {
        return status;
    }
}
