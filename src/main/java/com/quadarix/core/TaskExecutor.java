package com.quadarix.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks one after another on a background thread.
 */
class TaskExecutor {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    void execute(Runnable task) {
        executor.execute(task);
    }
}
