package com.quadarix.core;

/**
 * Told when a task has finished.
 */
interface DoneCallback {

    void onDone();
}
