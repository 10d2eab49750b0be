/*
 * Stand-in for the configuration of the Amazon Kinesis recorders (aws-android-sdk-kinesis is not served):
 * the members the project calls, used by the stand-in KinesisFirehoseRecorder.
 */
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

public class KinesisRecorderConfig {

    private long maxStorageSize = 5L * 1024L * 1024L;

    /** Bytes the recorder may keep on disk before it refuses new records. */
    public KinesisRecorderConfig withMaxStorageSize(long maxStorageSize) {
        this.maxStorageSize = maxStorageSize;
        return this;
    }

    public long getMaxStorageSize() {
        return maxStorageSize;
    }
}
