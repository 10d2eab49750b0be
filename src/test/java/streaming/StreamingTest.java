/*
 * Robolectric tests of the streaming helpers: how FormatFactory builds a Format from a
 * representation and a segment, how TableSegmentIndex maps a time to a segment number, and how
 * WeightedPicker excludes candidates for a time and picks among the rest.
 */
package streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;

import chunk.SegmentTable;
import data.Format;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import manifest.Candidate;
import manifest.Representation;
import manifest.Segment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreamingTest {

    @Test
    public void formatTakesSegmentRangeAndFallsBackToBaseUrlForId() {
        Representation representation = new Representation(null,
                Collections.singletonList(new Representation.BaseUrl("https://cdn.test/media/")));
        // The uri is resolved against the period base URL passed here, while the id comes from the
        // representation's own base URL, as its first argument is null.
        Format format = FormatFactory.buildFormat(representation, "https://cdn.test/period/",
                new Segment("seg1.m4s", 100, 50), 3);
        assertEquals("https://cdn.test/period/seg1.m4s", format.uri.toString());
        assertEquals("https://cdn.test/media/seg1.m4s", format.id);
        assertEquals(100, format.position);
        assertEquals(50, format.length);
        assertEquals(3, format.segmentIndex);
    }

    @Test
    public void segmentIsFoundByTimeShiftedIntoTheTable() {
        SegmentTable table = new SegmentTable(new long[] {10, 20, 30}, new long[] {0, 10, 30},
                new long[] {1000, 1500, 1000}, new long[] {1000, 2000, 3500});
        // Each expectation matches taking the last segment whose fourth-array entry, less the 1000
        // given here, is at or below the time: starts 0, 1000, 2500, so 999 is in 0 and 2600 in 2.
        TableSegmentIndex index = new TableSegmentIndex(table, 1000);
        assertEquals(0, index.getSegmentNum(-500, 0)); // before the first segment
        assertEquals(0, index.getSegmentNum(999, 0));
        assertEquals(1, index.getSegmentNum(1000, 0));
        assertEquals(2, index.getSegmentNum(2600, 0));
        assertEquals(1000, index.getSegmentTimeUs(index.getSegmentNum(1200, 0)));
        assertEquals(10, index.getSegment(1).start);
    }

    @Test
    public void excludedCandidateAndItsKeyReturnOnlyWhenExpired() {
        Candidate zeroWeight = new Candidate("a", 1, 0);
        Candidate weighted = new Candidate("b", 1, 2);
        Candidate other = new Candidate("c", 2, 1);
        List<Candidate> candidates = Arrays.asList(zeroWeight, weighted, other);
        // Seeded so any random draw in select repeats between runs.
        WeightedPicker picker = new WeightedPicker(new Random(7));

        picker.markUnavailable(weighted, 1000);
        picker.markUnavailable(weighted, 10); // a shorter mark keeps the later expiry
        assertSame(other, picker.select(candidates)); // key 1 is excluded with "b"
        assertEquals(1, picker.countDistinctAvailable(candidates));

        // Robolectric's SystemClock follows setCurrentTimeMillis, so 999 ms later the 1000 ms mark
        // has not run out and at +1000 it has.
        SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + 999);
        assertSame(other, picker.select(candidates));
        SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + 1);
        assertSame(weighted, picker.select(candidates)); // lowest key again; "a" weighs nothing
    }
}
