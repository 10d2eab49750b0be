/*
 * Buffers three kinds of text records (sensor readings, events and beacon events, and error logs)
 * in on-disk Kinesis Firehose recorders under the app cache directory, and submits them to
 * Firehose when asked. Every save and every flush is queued onto one single-thread executor, so
 * records are written and submitted in the order the public methods were called, off the caller's
 * thread. Before a flush, the caller's thread compares the current login token with the cached
 * one. It refreshes the shared Cognito credentials provider only when that token changed. Failures
 * are logged, and unexpected ones are also written back as log records through logError.
 */
package net.pelvevik.android.core;

import android.content.Context;
import android.util.Log;

import app.service.CloudLogin;
import app.service.MeasurementBuilder;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorderConfig;
import com.amazonaws.regions.Regions;

import model.EventData;
import model.StepEvent;
import model.Strings;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This class implements the upload to the AWS Kinesis Firehose for this SDK. It caches the upload records and sends them
 * in the background thread with option of flushing them onto the network
 */

public final class KinesisUploader {
    /**
     * A single worker thread serializes every recorder disk write and submission, so a flush
     * queued after a save sees that record on disk.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    KinesisFirehoseRecorder sensorRecorder;
    KinesisFirehoseRecorder logRecorder;
    KinesisFirehoseRecorder eventRecorder;

    /**
     * All three recorders share this one provider, so one credential refresh covers every stream.
     */
    CognitoCredentialsProvider credentialsProvider;

    private final Context context;
    private final CloudLogin cloudLogin;
    private final SettingsStore deviceStorage;

    private final String appId;

    private String locationStreamKey;
    private String logStreamKey;
    private String eventStreamKey;
    private String beaconStreamKey;
    /**
     * Login token last given to the credentials provider. It is null until the first refresh and
     * is reset to null when a refresh fails, so the next flush always retries.
     */
    private String cachedToken;


    public KinesisUploader(
            final Context context,
            final String appKey,
            final CloudLogin credentials,
            final SettingsStore store) {

        this.credentialsProvider = new CognitoCredentialsProvider(
                Strings.decode(""),
                Regions.US_EAST_1);

        this.context = context;
        this.cloudLogin = credentials;
        this.deviceStorage = store;
        this.appId = appKey;

        this.locationStreamKey = "";
        this.eventStreamKey = "";
        this.logStreamKey = "";
        this.beaconStreamKey = "";

        // Disk caps per recorder: 100 MiB (104,857,600 bytes) for sensor data, 400 MiB for events
        // (which also hold beacon records), and 10 MiB for error logs.
        KinesisRecorderConfig sensorConfig = new KinesisRecorderConfig().withMaxStorageSize(100 * 1024L * 1024L);
        KinesisRecorderConfig eventConfig = new KinesisRecorderConfig().withMaxStorageSize(400 * 1024L * 1024L);
        KinesisRecorderConfig logConfig = new KinesisRecorderConfig().withMaxStorageSize(10 * 1024L * 1024L);

        // Each recorder gets its own directory under the cache dir, so their stored records and
        // byte limits stay separate.
        this.sensorRecorder = new KinesisFirehoseRecorder(new File(context.getCacheDir().getPath() + unscramble("")), Regions.US_EAST_1, credentialsProvider, sensorConfig);
        this.eventRecorder = new KinesisFirehoseRecorder(new File(context.getCacheDir().getPath() + Strings.decode("")), Regions.US_EAST_1, credentialsProvider, eventConfig);
        this.logRecorder = new KinesisFirehoseRecorder(new File(context.getCacheDir().getPath() + unscramble("")), Regions.US_EAST_1, credentialsProvider, logConfig);
    }

    /**
     * Runs on the executor thread. An AmazonClientException is only logged. Any other exception is
     * also turned into a log record through logError, which queues one more save behind this task
     * on the same executor.
     */
    private void flushRecorder(KinesisFirehoseRecorder recorder, String name) {
        try {
            recorder.submitAllRecords();
        } catch (AmazonClientException ex) {
            Log.e(Strings.decode(""), unscramble("") + name, ex);
        } catch (Exception ex) {
            Log.e(Strings.decode(""), unscramble("") + name, ex);
            logError(Strings.decode("") + name + unscramble("") + ex.toString());
        }
    }

    /**
     * Waits on the cloud login for a token, installs it as the provider's only login entry and
     * forces a refresh. On failure the cached token is cleared so refreshTokenIfChanged sees a
     * mismatch next time and tries again, and the failure is queued as an error log record.
     */
    private void refreshCredentials() {
        cachedToken = cloudLogin.awaitToken();
        Map<String, String> params = new HashMap<>();
        params.put(unscramble(""), cachedToken);
        credentialsProvider.setLogins(params);

        try {
            credentialsProvider.refresh();
        } catch (Exception ex) {
            cachedToken = null;
            Log.e(Strings.decode(""), unscramble(""), ex);
            KinesisUploader.this.logError(Strings.decode("") + ex.toString());
        }
    }

    private void flushAsync(KinesisFirehoseRecorder recorder, String name) {
        this.executor.execute(() -> KinesisUploader.this.flushRecorder(recorder, name));
    }

    /**
     * Appends a fixed suffix to each record before storing it for the given stream. A failed save
     * is only logged, so that record is lost.
     */
    private static void saveRecord(KinesisFirehoseRecorder recorder, String data, String stream) {
        try {
            recorder.saveRecord(data +  unscramble(""), stream);
        } catch (Exception ex) {
            Log.e(Strings.decode(""), unscramble("") + stream, ex);
        }
    }

    /**
     * Runs on the calling thread before a flush is queued. Example: cached "a" and new "a" means
     * no refresh; a cached null after a failed refresh never equals the new token, so a refresh
     * follows.
     */
    private void refreshTokenIfChanged() {
        String newToken = cloudLogin.awaitToken();

        if (!newToken.equals(cachedToken)) {
            refreshCredentials();
        }
    }

    /**
     * Warns when fewer than 1024 bytes remain under the recorder's cap. For example, a
     * 104,857,600-byte limit with 104,857,000 used leaves 600, which triggers both an Android log
     * line and a log record. It only reports; nothing is deleted or refused here.
     */
    private void checkStorageSpace(KinesisFirehoseRecorder recorder, String name) {
        long remainingBytes = recorder.getDiskByteLimit() - recorder.getDiskBytesUsed();
        if (remainingBytes < 1024) {
            Log.e(unscramble(""), Strings.decode("") + name);
            logError(unscramble("") + name);
        }
    }

    private void saveAsync(KinesisFirehoseRecorder recorder, String data, String stream) {
        this.executor.execute(() -> KinesisUploader.this.saveRecord(recorder, data, stream));
    }

    /**
     * Skips the storage check the other flushes make. Besides queuing a background submit, it also
     * submits the log recorder directly on the calling thread, so the caller waits for that
     * network call.
     */
    public void flushLogRecords() {
        this.refreshTokenIfChanged();

        this.flushAsync(this.logRecorder, Strings.decode(""));
        try {
            this.logRecorder.submitAllRecords();
        } catch (AmazonClientException ex) {
            Log.e(unscramble(""), Strings.decode(""), ex);
        } catch (Exception ex) {
            Log.e(unscramble(""), Strings.decode(""), ex);
        }
    }

    /**
     * Order matters: storage is checked first, then credentials are brought up to date on this
     * thread, and only then is the submit queued.
     */
    public void flushSensorRecords() {
        this.checkStorageSpace(this.sensorRecorder, Strings.decode(""));
        this.refreshTokenIfChanged();
        this.flushAsync(this.sensorRecorder, unscramble(""));
    }

    public void flushEventRecords() {
        this.checkStorageSpace(this.eventRecorder, Strings.decode(""));
        this.refreshTokenIfChanged();
        this.flushAsync(this.eventRecorder, unscramble(""));
    }

    /**
     * Builds one delimited line: device API key, the measurement's text form, then the app key.
     * The API key is read from settings on every call, so a newly registered key is picked up.
     */
    public void logSensorData(final MeasurementBuilder sensorData) {
        final String apiKey = this.deviceStorage.getApiKey(this.context);

        String record = apiKey + Strings.decode("") + sensorData.toString() + unscramble("") + this.appId;
        this.saveAsync(this.sensorRecorder, record, this.locationStreamKey);
    }

    public void logEvent(final EventData data) {
        final String apiKey = this.deviceStorage.getApiKey(this.context);

        String record = apiKey + Strings.decode("") + data.toString() + unscramble("") + this.appId;
        this.saveAsync(this.eventRecorder, record, this.eventStreamKey);
    }

    /**
     * Beacon records share the event recorder and its 400 MiB cap but go to their own stream key.
     */
    public void logBeacon(final StepEvent data) {
        final String apiKey =  this.deviceStorage.getApiKey(this.context);

        String record =  apiKey + Strings.decode("") +  data.toString() + unscramble("") + this.appId;
        this.saveAsync(this.eventRecorder, record, this.beaconStreamKey);
    }

    /**
     * Prefixes the message, strips a fixed substring from it and stamps the record with the
     * current epoch milliseconds. Since flushRecorder and checkStorageSpace call this, problems
     * with any recorder end up stored in the log recorder.
     */
    public void logError(String message) {
        final String apiKey =  this.deviceStorage.getApiKey(this.context);

        message = (Strings.decode("") + message).replace(unscramble(""), "");

        String record =  apiKey + Strings.decode("") +  System.currentTimeMillis() + unscramble("") + message + Strings.decode("") + this.appId;
        this.saveAsync(this.logRecorder, record, this.logStreamKey);
    }

    // Decodes a string by XOR-ing its characters from the end with alternating keys
    public static String unscramble(Object value) {
        // Walks from the last character backwards, two at a time: the last character is XOR-ed
        // with 0x31, the one before with 0x28, and so on. For length 3, indices 2 and 0 use 0x31
        // and index 1 uses 0x28, so the key depends on distance from the end. A non-String
        // argument throws ClassCastException, and an empty string gives an empty string.
        String coded = (String) value;
        int length = coded.length();

        char[] decoded = new char[length];

        for (int i = length - 1; i >= 0; i--) {
            decoded[i] = (char) (coded.charAt(i) ^ 0x31);
            i--;

            // For an odd length this stops the loop once index 0 has been handled, before any read
            // at index -1.
            if (i < 0) break;

            decoded[i] = (char) (coded.charAt(i) ^ 0x28);
        }

        return new String(decoded);
    }
}
