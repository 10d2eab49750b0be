/*
 * Adapts a precomputed SegmentTable to the SegmentIndex interface, so callers can look up segments
 * by number or by time. Index times are table times minus startTimeUs, and getSegmentNum adds the
 * offset back before searching the table. Segment numbers are cast to int and used directly as
 * array positions, so they must lie between 0 and count minus 1. Counts ignore the period duration
 * and the live edge because the table lists every segment explicitly.
 */
package streaming;

import androidx.media3.common.C;

import chunk.SegmentTable;
import manifest.Segment;

/**
 * A {@link SegmentIndex} that directly wraps a {@link SegmentTable}.
 */
public final class TableSegmentIndex implements SegmentIndex {
    private final SegmentTable segmentTable;
    /**
     * Subtracted from table times when reporting and added back when searching: a table time of
     * 5000000 with an offset of 1000000 is reported as 4000000.
     */
    private final long startTimeUs;

    /**
     * @param segmentTable The table of segments.
     * @param startTimeUs  Offset between the table's times and the index's times, in microseconds.
     */
    public TableSegmentIndex(SegmentTable segmentTable, long startTimeUs) {
        this.segmentTable = segmentTable;
        this.startTimeUs = startTimeUs;
    }

    @Override
    public long getSegmentNum(long timeUs, long periodDurationUs) {
        return segmentTable.getSegmentIndex(timeUs + startTimeUs);
    }

    @Override
    public long getSegmentTimeUs(long segmentNum) {
        return segmentTable.times[(int) segmentNum] - startTimeUs;
    }

    @Override
    public long getSegmentDurationUs(long segmentNum, long periodDurationUs) {
        // Durations are not shifted by startTimeUs, because an offset does not change a length of
        // time.
        return segmentTable.durations[(int) segmentNum];
    }

    @Override
    public Segment getSegment(long segmentNum) {
        // The URI argument is null, so the returned segment is located only by the table's start
        // and length entries.
        return new Segment(null,
                        segmentTable.starts[(int) segmentNum],
                        segmentTable.lengths[(int) segmentNum]);

    }

    @Override
    public long getRangeSegmentCount(long periodDurationUs) {
        return segmentTable.count;
    }

    @Override
    public long getSegmentCount(long periodDurationUs, long liveEdgeTimeUs) {
        return segmentTable.count;
    }

    @Override
    public long getFirstSegmentNum(long periodDurationUs, long liveEdgeTimeUs) {
        // Numbering always starts at zero, which matches the table's array positions.
        return 0;
    }

    @Override
    public long getTimeUsUnset(long periodStartUnixTimeUs, long liveEdgeTimeUs) {
        return C.TIME_UNSET;
    }

    @Override
    public boolean isExplicit() {
        return true;
    }

    @Override
    public long getFirstSegmentTimeUs() {
        return 0;
    }

}
