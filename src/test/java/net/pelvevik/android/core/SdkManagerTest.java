/*
 * Holds two checks on the SDK core under Robolectric. The first configures a manager with one
 * region for surface-1 and feeds it one measurement. The listener must receive that measurement
 * once, with bearing and speed both 5.0. The second configures a WorkScheduler, stops it and then
 * changes its poll interval. It compares the count of tagged work before and after the change: a
 * stopped scheduler must enqueue nothing.
 */
package net.pelvevik.android.core;

import static org.junit.Assert.assertEquals;

import androidx.work.WorkManager;

import app.service.Measurement;
import app.service.MeasurementBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.ProfileSet;
import model.Region;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {

    @Test
    public void measurementReachesAddedProviderScaledBySurface() {
        SdkManager manager = TestSdk.manager(RuntimeEnvironment.getApplication());
        List<Measurement> received = new ArrayList<>();
        manager.setListener(received::add);
        manager.applyConfig(new ProfileSet(Collections.singletonList(new Region("surface-1", "Hall", 0, 0, "app", 2,
                false, 2.0, 4.0, "", null, null, null, null, null, null))));

        manager.onMeasurement(new MeasurementBuilder(1000L, 10.0, 20.0, "surface-1", 3, 5L, 0, ""));

        assertEquals(1, received.size());
        Measurement measurement = received.get(0);
        assertEquals("surface-1", measurement.getDeviceId());
        assertEquals(5.0, measurement.getBearing(), 1e-9);
        assertEquals(5.0, measurement.getSpeed(), 1e-9);
    }

    @Test
    public void aStoppedSchedulerEnqueuesNoWorkWhenThePollIntervalChanges() throws Exception {
        WorkManager workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        WorkScheduler scheduler = new WorkScheduler(RuntimeEnvironment.getApplication());
        scheduler.configure(true, true);
        scheduler.stop();
        // The count is taken after stop, so the comparison measures only what setPollInterval
        // adds.
        int works = workManager.getWorkInfosByTag(KinesisUploader.unscramble("")).get().size();

        scheduler.setPollInterval(60);

        assertEquals(works, workManager.getWorkInfosByTag(KinesisUploader.unscramble("")).get().size());
    }
}
