/*
 * Keeps one process-wide set of named looper threads plus a thread pool. Static helpers create the
 * singleton on first use, which starts the background loopers and wraps the main looper. Posts go
 * through MessageThread, so work posted from its own thread runs at once. shutdown quits the
 * loopers, stops the pool and resets the singleton, so the next call builds everything again.
 */
package com.quadarix.core;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/*
    Includes
            MessageThreads : a set of internally used threads
            and an Executor for running tasks
 */
class ThreadManager {

    /**
     * Volatile, so the unlocked checks in the helpers see it. It is set only after the message
     * threads are assigned.
     */
    private static volatile boolean initialized = false;
    private static MessageThread networkThread;
    private static MessageThread locationThread;
    private static MessageThread mainThread;
    private static MessageThread uiThread;
    private static MessageThread ioThread;
    private static MessageThread renderLoopThread;
    private static MessageThread renderThread;

    private final ThreadPoolExecutor executor;
    private static ThreadManager instance;
    private final static List<Thread> workerThreads = new ArrayList<>();
    private final static int poolSize;
    static
    {
        final int cpuCoresNo = Runtime.getRuntime().availableProcessors();
        // Eight or more cores give half the core count; fewer give 3. So 16 cores give 8, 8 give
        // 4, and 4 give 3.
        poolSize = cpuCoresNo > 7 ? cpuCoresNo / 2 : 3;
    }

    /*
     * Init all the threads needed to run in the background *exception* the UI Thread
     */
    private ThreadManager(boolean initOther) {
        // Passing true skips the message threads and sets up only the pool; getInstance passes
        // false.
        if( !initOther ) {
            networkThread   = new MessageThread( "MISDKNetworkThread" );
            mainThread      = new MessageThread( "MISDKMainThread" );
            locationThread  = new MessageThread( "MISDKLocationServiceThread" );
            ioThread        = new MessageThread( "MISDKInputOutputThread" );
            renderThread    = new MessageThread( "MISDKRenderThread" );
            renderLoopThread= new MessageThread( "MISDKRenderLoop" );
            uiThread        = new MessageThread( Looper.getMainLooper() );
        }
        initialized = true;
        executor = createExecutor();
    }

    static ThreadManager getInstance() {
        // Locking the class makes concurrent first calls share one instance.
        synchronized (ThreadManager.class) {
            if(instance == null) {
                instance = new ThreadManager(false);
            }
            return instance;
        }
    }

    static boolean isLocationThread() {
        if(!initialized) {
            getInstance();
        }
        return ( Thread.currentThread().getId() == locationThread.getThreadId() );
    }

    static void postIo(Runnable runnable) {
        if(!initialized) {getInstance();}
        ioThread.post( runnable );
    }

    static void postRenderLoop(Runnable runnable) {
        if(!initialized) {getInstance();}
        renderLoopThread.post( runnable );
    }

    static void postRender(Runnable runnable) {
        if(!initialized) {getInstance();}
        renderThread.post( runnable );
    }

    static void postLocation(Runnable runnable) {
        if(!initialized) {getInstance();}
        locationThread.post( runnable );
    }

    static void postMain(Runnable runnable) {
        if(!initialized) {getInstance();}
        mainThread.post( runnable );
    }

    static void postUi(Runnable runnable) {
        // Unlike the other helpers, this does not create the instance, so getInstance must have
        // run first.
        uiThread.post( runnable );
    }

    static void executeAsync(final Runnable runnable)
    {
        // Tasks are dropped, not queued, when the pool is shut down or rejects them.
        if(!getInstance().executor.isShutdown()) {
            try {
                getInstance().executor.execute(runnable);
            } catch (RejectedExecutionException ignored) {
            }
        }
    }

    static boolean isUiThread() {
        if(!initialized) {getInstance();}
        return uiThread.isCurrentThread();
    }

    static boolean isRenderThread() {
        if(!initialized) {getInstance();}
        return ( Thread.currentThread().getId() == renderThread.getThreadId() );
    }

    private static ThreadPoolExecutor createExecutor() {
        // The SynchronousQueue holds no tasks, so each task goes to an idle worker or a new
        // thread. Beyond poolSize, idle threads end after 20 seconds.
        return new ThreadPoolExecutor( poolSize, Integer.MAX_VALUE, 20, TimeUnit.SECONDS,
                                        new SynchronousQueue<Runnable>(), new PriorityThreadFactory( 0 ) );
    }

    void shutdown() {
        //quit the message threads
        networkThread.quitThread();
        locationThread.quitThread();
        mainThread.quitThread();
        // The UI wrapper has no thread of its own, so this only drops its references and leaves
        // the main looper running.
        uiThread.quitThread();
        ioThread.quitThread();
        renderThread.quitThread();
        renderLoopThread.quitThread();
        //interrupt all thread pool threads
        executor.shutdownNow();
        for (Thread t :
                workerThreads) {
            t.interrupt();
        }
        workerThreads.clear();
        // Clearing these makes the next static call build fresh threads and a fresh pool.
        instance = null;
        initialized = false;
    }

    static Thread newThread(Runnable runnable) {
        Thread t = new Thread(runnable);
        // Registered so shutdown can interrupt it; the thread is not started here.
        workerThreads.add( t );
        return t;
    }
}
