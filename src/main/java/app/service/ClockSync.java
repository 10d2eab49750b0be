/*
 * Estimates wall-clock time as elapsedRealtime plus an offset, so later changes to the device
 * clock do not move it. syncTo shifts the offset to a server timestamp, and convertNanosToTime
 * maps elapsedRealtimeNanos stamps onto the same clock.
 */
package app.service;

import android.os.SystemClock;
import android.util.Log;

import model.Beacon;
import model.EventRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class ClockSync {

    private final SimpleDateFormat dateFormat = new SimpleDateFormat(Beacon.decode(""));

    private long offset = System.currentTimeMillis() - SystemClock.elapsedRealtime();

    public ClockSync() {
    }

    public long currentTime() {
        return SystemClock.elapsedRealtime() + offset;
    }

    public void syncTo(String timestamp, long maxRTT) {
        try {
            long therTime = dateFormat.parse(timestamp).getTime();
            long ourTime = currentTime();
            // Drift tolerance: with maxRTT 1000 it is 4500 ms, so a server time 5000 ms ahead
            // resets the clock to server time plus 500.
            long correction = 4000 + maxRTT / 2;
            if (Math.abs(therTime - ourTime) > correction) {
                long newTime = therTime + maxRTT / 2;
                long elapsed = SystemClock.elapsedRealtime();
                offset = newTime - elapsed;
            }
        } catch (NullPointerException | ParseException e) {
            Log.e(EventRecord.decode(""), Beacon.decode(""), e);
        }
    }

    public long convertNanosToTime(long nanos) {
        long ourTime = currentTime();
        long elapsedMillis = (-nanos + SystemClock.elapsedRealtimeNanos()) / 1000000;
        return ourTime - elapsedMillis;
    }
}
