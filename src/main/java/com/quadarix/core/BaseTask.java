package com.quadarix.core;

/**
 * A task with a state that moves from IDLE through EXECUTING to FINISHED.
 */
abstract class BaseTask {

    private volatile TaskState state = TaskState.IDLE;

    void setState(TaskState state) {
        this.state = state;
    }

    TaskState getState() {
        return state;
    }
}
