/*
 * Foreground service that holds the tracking notification. SdkManager starts it, then binds
 * through LocalBinder to reach this instance. Each start command builds a notification from
 * PelveVik's icon and text and calls startForeground. A missing SDK instance or a startForeground
 * exception is logged, sets failed and stops the service.
 */
package net.pelvevik.android.core;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.service.LocalBinder;
import app.service.Measurement;

public final class PelveVikService extends Service {

    /**
     * Cleared on each start command; SdkManager.startServices reads it through the bound instance
     * to know it must start the service again.
     */
    private boolean failed = false;
    private final IBinder binder = new LocalBinder(this);

    public boolean getFailed() {
        return failed;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        failed = false;

        if (PelveVik.getInstance() != null) {
            // From API 31 a mutability flag must be given when creating a PendingIntent; older
            // versions pass no flags.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, PelveVik.class), Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, KinesisUploader.unscramble(""))
                    .setSmallIcon(PelveVik.getInstance().getNotificationIcon())
                    .setContentText(PelveVik.getInstance().getNotificationText())
                    .setOngoing(true)
                    .setCategory(Measurement.xorDecode(""))
                    .setContentIntent(pendingIntent);

            try {
                // The fixed id 1 means repeated start commands update one notification instead of
                // adding more.
                startForeground(1, builder.build());
            } catch (Exception ex) {
                Log.e(KinesisUploader.unscramble(""), Measurement.xorDecode(""), ex);
                failed = true;
                // Passing startId makes stopSelf a no-op if a newer start command has arrived
                // meanwhile.
                stopSelf(startId);
            }
        } else {
            Log.e(KinesisUploader.unscramble(""), Measurement.xorDecode(""));
            failed = true;
            stopSelf(startId);
        }

        // START_STICKY is returned on both paths, so the system may recreate a killed service.
        return START_STICKY;
    }
}
