/*
 * Wraps one looper and a handler for posting work to it, on a new named HandlerThread or on an
 * existing looper. post runs a task inline when already on that looper and queues it otherwise.
 * After quitThread the references are gone, so posts are no longer delivered.
 */
package com.quadarix.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

class MessageThread {
    private HandlerThread thread;
    private Handler handler;
    private Looper looper;
    private long threadId;

    MessageThread(String name) {
        thread = new HandlerThread(name);
        thread.start();
        looper = thread.getLooper();
        handler = new Handler(looper);
        // The looper-only constructor leaves this at zero.
        threadId = thread.getId();
    }

    // used only for ui thread where thread was automatically created
    MessageThread(Looper loopr) {
        handler = new Handler(loopr);
        looper = loopr;
    }

    long getThreadId() {return threadId;}

    boolean isCurrentThread() {
        // Returns false once quitThread has cleared the looper.
        return looper != null && Looper.myLooper() == looper;
    }

    void quitThread() {
        if (thread != null) {
            thread.quit();
        }
        looper = null;
        handler = null;
        thread = null;
    }

    void post(Runnable runnable) {
        if (!isCurrentThread()) {
            if (handler != null) {
                handler.post(runnable);
            } else
            if (MPDebugLog.isDeveloperMode()) {
                MPDebugLog.LogE(MessageThread.class.getSimpleName(), "Thread handler is null!");
            }
        } else {
            runnable.run();
        }
    }
}
