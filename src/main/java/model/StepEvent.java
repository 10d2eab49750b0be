package model;

/**
 * One step found by the step detector: its sensor time, the time it was posted, its heading and its number.
 */
public final class StepEvent {

    private final long timestamp;
    private final long postedAt;
    private final Double value;
    private final int count;

    public StepEvent(long timestamp, long postedAt, double value, int count) {
        this.timestamp = timestamp;
        this.postedAt = postedAt;
        this.value = value;
        this.count = count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Double getValue() {
        return value;
    }

    @Override
    public String toString() {
        return timestamp + "," + postedAt + "," + value + "," + count;
    }
}
