package streaming;

import manifest.Segment;

/**
 * An index of {@link Segment Segments}.
 */
public interface SegmentIndex {
  /**
   * Returns the segment index for the specified time in microseconds.
   *
   * @param timeUs The specified time in microseconds.
   * @param periodDurationUs The duration of the period being indexed in microseconds.
   * @return The segment index.
   */
  long getSegmentNum(long timeUs, long periodDurationUs);

  /**
   * Returns the time of the segment with the specified index, in microseconds.
   *
   * @param segmentNum The index of the segment.
   * @return The time at which the segment with the specified index starts, in microseconds.
   */
  long getSegmentTimeUs(long segmentNum);

  /**
   * Returns the duration of the segment with the specified index, in microseconds.
   *
   * @param segmentNum The index of the segment.
   * @param periodDurationUs The duration of the period being indexed in microseconds.
   * @return The duration of the segment, in microseconds.
   */
  long getSegmentDurationUs(long segmentNum, long periodDurationUs);

  /**
   * Returns the {@link Segment} defining the location of the segment with the specified index.
   *
   * @param segmentNum The index of the segment.
   * @return The {@link Segment} for the segment.
   */
  Segment getSegment(long segmentNum);

  /**
   * Returns whether this index explicitly indexes all the segments.
   */
  boolean isExplicit();

  /**
   * Returns the number of segments in the index.
   *
   * @param periodDurationUs The duration of the period being indexed in microseconds.
   * @param liveEdgeTimeUs LiveEdge time in microseconds.
   * @return The number of segments in the index.
   */
  long getSegmentCount(long periodDurationUs, long liveEdgeTimeUs);

  /**
   * Returns the first segment index in this index.
   *
   * @param periodDurationUs The duration of the period being indexed in microseconds.
   * @param liveEdgeTimeUs LiveEdge time in microseconds.
   * @return First segment index available.
   */
  long getFirstSegmentNum(long periodDurationUs, long liveEdgeTimeUs);

  /**
   * Returns the number of segments in the index for range (i.e. without liveEdge).
   *
   * @param periodDurationUs The duration of the period being indexed in microseconds.
   * @return The number of segments in the index.
   */
  long getRangeSegmentCount(long periodDurationUs);

  /**
   * Returns the time of the first segment available in this index.
   *
   * @return First segment time available.
   */
  long getFirstSegmentTimeUs();

  /**
   * Returns a time in microseconds, or an unset value if there is none.
   *
   * @param periodStartUnixTimeUs The period start time in microseconds.
   * @param liveEdgeTimeUs LiveEdge time in microseconds.
   */
  long getTimeUsUnset(long periodStartUnixTimeUs, long liveEdgeTimeUs);
}
