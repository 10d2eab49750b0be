package com.quadarix.core;

/**
 * A task that reports its outcome as a TaskStatus.
 */
abstract class PrepareTask {

    private volatile TaskStatus status = TaskStatus.IDLE;

    void setStatus(TaskStatus status) {
        this.status = status;
    }

    TaskStatus getStatus() {
        return status;
    }
}
