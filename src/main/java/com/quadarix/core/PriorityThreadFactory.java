/*
 * Produces threads that first set their own Android priority and then run the given task.
 */
package com.quadarix.core;

import java.util.concurrent.ThreadFactory;

/**
 * Every thread runs its task at the Android thread priority given to the constructor.
 */
class PriorityThreadFactory implements ThreadFactory {
    private final int threadPriority;

    PriorityThreadFactory(int threadPriority) {
        this.threadPriority = threadPriority;
    }

    @Override
    public Thread newThread(final Runnable r) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // setThreadPriority changes the calling thread, so it has to run inside the
                    // new thread; a failure is swallowed and the task runs at its existing
                    // priority.
                    android.os.Process.setThreadPriority(threadPriority);
                } catch (Throwable ignored) {
                }
                r.run();
            }
        };
        return new Thread(runnable);
    }
}
