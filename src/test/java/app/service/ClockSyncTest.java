/*
 * Checks ClockSync under Robolectric: an elapsed-realtime nanosecond timestamp maps onto the
 * clock's millisecond time, and a server time that cannot be parsed leaves the clock as it was.
 */
package app.service;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClockSyncTest {

    @Test
    public void sensorTimestampConvertedToClockTime() {
        ClockSync clock = new ClockSync();
        long twoSecondsAgo = SystemClock.elapsedRealtimeNanos() - 2_000_000_000L;

        // 2_000_000_000 ns is 2000 ms, so the converted value is expected to sit exactly 2000
        // below the clock's current time.
        assertEquals(clock.currentTime() - 2000, clock.convertNanosToTime(twoSecondsAgo));
    }

    @Test
    public void unreadableServerTimeKeepsClock() {
        ClockSync clock = new ClockSync();
        long before = clock.currentTime();

        clock.syncTo("not a time", 100);

        assertEquals(before, clock.currentTime());
    }
}
