/*
 * Hands synchronization to WorkManager as a unique one-time job or a unique periodic job, both
 * waiting for a connected network. Each job runs SynchroWorker, which prepares the app delegate
 * and then runs SynchroManager's background synchronization; a false result asks WorkManager to
 * run the job again later.
 */
package com.teldelor.demo.synchronization

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.teldelor.demo.app.EPApplication
import java.util.concurrent.TimeUnit

/**
 * Synchronization through WorkManager: once now, or periodically in the background.
 */
object SynchroManagerEvent {
    private const val ONE_TIME = "synchronization.one.time"
    private const val PERIODIC = "synchronization.periodic"

    private val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    /**
     * getInstance throws IllegalStateException when WorkManager isn't initialized; each entry
     * point then returns null and enqueues nothing.
     */
    private val workManager: WorkManager?
        get() = try {
            WorkManager.getInstance(EPApplication.epApp)
        } catch (e: IllegalStateException) {
            null
        }

    /**
     * REPLACE cancels a pending or running one-time job of the same name and enqueues this one.
     */
    fun startNowOneTime(): LiveData<Operation.State>? = workManager?.enqueueUniqueWork(
        ONE_TIME,
        ExistingWorkPolicy.REPLACE,
        OneTimeWorkRequestBuilder<SynchroWorker>().setConstraints(constraints).build()
    )?.state

    /**
     * KEEP leaves an existing schedule in place, so repeated calls don't restart the period; 15
     * minutes is WorkManager's minimum interval.
     */
    fun startPeriodic(): LiveData<Operation.State>? = workManager?.enqueueUniquePeriodicWork(
        PERIODIC,
        ExistingPeriodicWorkPolicy.KEEP,
        PeriodicWorkRequestBuilder<SynchroWorker>(15, TimeUnit.MINUTES).setConstraints(constraints).build()
    )?.state

    /**
     * Cancels only the periodic job; a one-time job keeps running.
     */
    fun stopPeriodic(): LiveData<Operation.State>? = workManager?.cancelUniqueWork(PERIODIC)?.state

    class SynchroWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
        override suspend fun doWork(): Result {
            // Must come before startBGSynchro, which reads settings and the database through
            // AppDelegate.instance.
            EPApplication.epApp.prepareAppDelegate()
            return if (SynchroManager.getInstance().startBGSynchro(applicationContext)) Result.success() else Result.retry()
        }
    }
}
