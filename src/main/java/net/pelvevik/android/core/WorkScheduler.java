/*
 * Keeps WorkManager periodic jobs in step with two flags: running, set by configure and cleared by
 * stop, and active, toggled through setActive. Each job is enqueued under a unique name with the
 * REPLACE policy, so scheduling it again cancels the previous job and restarts its period. While
 * running and active, the settings poll, surface poll and send-data job are scheduled, and the
 * flush and beacon polls too when configure enabled them. The active poll is scheduled whenever
 * running, active or not. Poll jobs use pollIntervalMinutes as both period and initial delay
 * unless an immediate start is requested.
 */
package net.pelvevik.android.core;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import app.service.Measurement;

import java.util.concurrent.TimeUnit;

final class WorkScheduler {
    private final Context context;

    /**
     * WorkManager does not run periodic work more often than every 15 minutes, so smaller
     * intervals are raised to that minimum.
     */
    private int pollIntervalMinutes = 15; // Default interval
    /**
     * Starts true, so configure schedules everything unless setActive(false) came first.
     */
    private boolean active = true;
    private boolean running = false;

    private boolean beaconPollingEnabled, workerEnabled;

    public WorkScheduler(Context context) {
        this.context = context;
    }

    /**
     * An immediate run uses a zero initial delay; otherwise the first run waits one full interval,
     * e.g. 15 minutes, then repeats every 15.
     */
    private void scheduleFlush(boolean shouldExecuteImmediately) {
        final long delayBeforeExecution = shouldExecuteImmediately ? 0 : pollIntervalMinutes;

        PeriodicWorkRequest workRequest = new PeriodicWorkRequest
                .Builder(PollWorker.class, pollIntervalMinutes, TimeUnit.MINUTES)
                .setInitialDelay(delayBeforeExecution, TimeUnit.MINUTES)
                .addTag(KinesisUploader.unscramble("")).build();

        WorkManager.getInstance(this.context).enqueueUniquePeriodicWork(Measurement.xorDecode(""), ExistingPeriodicWorkPolicy.REPLACE, workRequest);
    }

    private void cancelAll() {
        WorkManager.getInstance(this.context).cancelUniqueWork(KinesisUploader.unscramble(""));
        WorkManager.getInstance(this.context).cancelUniqueWork(Measurement.xorDecode(""));
        WorkManager.getInstance(this.context).cancelUniqueWork(KinesisUploader.unscramble(""));
        WorkManager.getInstance(this.context).cancelUniqueWork(Measurement.xorDecode(""));
        WorkManager.getInstance(this.context).cancelUniqueWork(KinesisUploader.unscramble(""));
    }

    private void cancelPendingWork() {
        WorkManager.getInstance(this.context).cancelUniqueWork(Measurement.xorDecode(""));
    }

    /**
     * Does nothing while stopped. Optional jobs that are disabled are cancelled explicitly, so a
     * job from an earlier configuration does not keep running.
     */
    private void scheduleAll(boolean shouldExecuteImmediately) {
        if (this.active && this.running) {
            this.scheduleSettingsPoll(shouldExecuteImmediately);
            this.scheduleSurfacePoll(shouldExecuteImmediately);

            if (this.workerEnabled){
                this.scheduleFlush(shouldExecuteImmediately);
            } else {
                WorkManager.getInstance(this.context).cancelUniqueWork(Measurement.xorDecode(""));
            }

            if (this.beaconPollingEnabled) {
                this.scheduleBeaconPoll(shouldExecuteImmediately);
            } else {
                WorkManager.getInstance(this.context).cancelUniqueWork(KinesisUploader.unscramble(""));
            }

            this.scheduleSendData();
        }
        // The active poll is kept even while inactive, and it always waits a full interval before
        // its first run.
        if (running) {
            scheduleActivePoll();
        }
    }

    private void scheduleSettingsPoll(boolean shouldExecuteImmediately) {
        final long delayBeforeExecution = shouldExecuteImmediately ? 0 : pollIntervalMinutes;

        PeriodicWorkRequest workRequest = new PeriodicWorkRequest
                .Builder(SettingsPollWorker.class, pollIntervalMinutes, TimeUnit.MINUTES)
                .setInitialDelay(delayBeforeExecution, TimeUnit.MINUTES)
                .addTag(KinesisUploader.unscramble("")).build();

        WorkManager.getInstance(this.context).enqueueUniquePeriodicWork(Measurement.xorDecode(""), ExistingPeriodicWorkPolicy.REPLACE, workRequest);
    }

    private void scheduleSurfacePoll(boolean shouldExecuteImmediately) {
        final long delayBeforeExecution = shouldExecuteImmediately ? 0 : pollIntervalMinutes;

        PeriodicWorkRequest workRequest = new PeriodicWorkRequest
                .Builder(SurfacePollWorker.class, pollIntervalMinutes, TimeUnit.MINUTES)
                .setInitialDelay(delayBeforeExecution, TimeUnit.MINUTES)
                .addTag(KinesisUploader.unscramble("")).build();

        WorkManager.getInstance(this.context).enqueueUniquePeriodicWork(Measurement.xorDecode(""), ExistingPeriodicWorkPolicy.REPLACE, workRequest);
    }

    public void scheduleBeaconPoll(boolean shouldExecuteImmediately) {
        final long delayBeforeExecution = shouldExecuteImmediately ? 0 : pollIntervalMinutes;

        PeriodicWorkRequest workRequest = new PeriodicWorkRequest
                .Builder(BeaconsPollWorker.class, pollIntervalMinutes, TimeUnit.MINUTES)
                .setInitialDelay(delayBeforeExecution, TimeUnit.MINUTES)
                .addTag(KinesisUploader.unscramble("")).build();

        WorkManager.getInstance(this.context).enqueueUniquePeriodicWork(Measurement.xorDecode(""), ExistingPeriodicWorkPolicy.REPLACE, workRequest);
    }

    /**
     * Cancel any pending work and stop the polling workers
     */
    public void stop() {
        // Cleared first so that later setActive or setPollInterval calls find the scheduler
        // stopped and schedule nothing.
        this.running = false;

        this.cancelPendingWork();
        this.cancelAll();
    }

    // Cancels the workers when deactivated and reschedules them immediately when activated again
    public void setActive(boolean active) {
        // Only real transitions while running act: true to false cancels the jobs, and false to
        // true reschedules them with no delay. When not running, the flag is only recorded and
        // takes effect at the next configure.
        if (this.running && this.active && !active) {
            this.active = active;
            this.cancelAll();
        }
        if (this.running && !this.active && active) {
            this.active = active;
            this.scheduleAll(true);
            return;
        }
        this.active = active;
    }

    /**
     * Fixed 15-minute period and delay, independent of pollIntervalMinutes. It is not started
     * early on reactivation.
     */
    public void scheduleSendData() {
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest
                .Builder(SendDataWorker.class, 15, TimeUnit.MINUTES)
                .addTag(KinesisUploader.unscramble("")).setInitialDelay(15, TimeUnit.MINUTES).build();

        WorkManager.getInstance(this.context).enqueueUniquePeriodicWork(Measurement.xorDecode(""), ExistingPeriodicWorkPolicy.REPLACE, workRequest);
    }

    public void scheduleActivePoll() {
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest
                .Builder(ActivePollWorker.class, pollIntervalMinutes, TimeUnit.MINUTES)
                .addTag(KinesisUploader.unscramble("")).setInitialDelay(pollIntervalMinutes, TimeUnit.MINUTES).build();

        WorkManager.getInstance(this.context).enqueueUniquePeriodicWork(Measurement.xorDecode(""), ExistingPeriodicWorkPolicy.REPLACE, workRequest);
    }

    /**
     * Reschedules only on a change. Going from 15 to 30 re-enqueues the jobs with a 30-minute
     * period and a first run after 30 minutes, while setting 15 again does nothing. A change while
     * stopped only stores the value.
     */
    public void setPollInterval(int newInterval) {
        if (newInterval != this.pollIntervalMinutes) {
            this.pollIntervalMinutes = newInterval;
            this.scheduleAll(false);
        } else {
            this.pollIntervalMinutes = newInterval;
        }
    }

    /**
     * Called once start-up has loaded its data. The first polls run one interval later rather than
     * immediately.
     */
    public void configure(boolean shouldPollBeacons, boolean shouldWorkerSync) {
        this.beaconPollingEnabled = shouldPollBeacons;
        this.workerEnabled = shouldWorkerSync;

        this.running = true;
        this.scheduleAll(false);
    }
}
