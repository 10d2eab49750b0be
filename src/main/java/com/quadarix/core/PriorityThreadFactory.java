package com.quadarix.core;

import java.util.concurrent.ThreadFactory;

/**
 * Every thread runs its task at Android thread priority 0.
 */
class PriorityThreadFactory implements ThreadFactory {
    PriorityThreadFactory(int threadPriority) {
    }

    @Override
    public Thread newThread(final Runnable r) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // A failure to set the priority is ignored so the task still runs.
                    android.os.Process.setThreadPriority(0);
                } catch (Throwable ignored) {
                }
                r.run();
            }
        };
        return new Thread(runnable);
    }
}
