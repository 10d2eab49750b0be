package chunk;

import java.util.Arrays;

/**
 * The segments of a resource, as parallel arrays ordered by start time: byte lengths, byte
 * offsets, durations and start times in microseconds.
 */
public final class SegmentTable {
    public final int count;
    public final long[] lengths;
    public final long[] starts;
    public final long[] durations;
    public final long[] times;

    public SegmentTable(long[] lengths, long[] starts, long[] durations, long[] times) {
        this.count = lengths.length;
        this.lengths = lengths;
        this.starts = starts;
        this.durations = durations;
        this.times = times;
    }

    /**
     * Returns the index of the segment that holds {@code timeUs}: the last one starting at or
     * before it, or 0 for a time before the first segment.
     */
    public int getSegmentIndex(long timeUs) {
        int index = Arrays.binarySearch(times, timeUs);
        if (index < 0) {
            index = -index - 2;
        }
        return Math.max(index, 0);
    }
}
