/*
 * Stand-in for the Amazon Kinesis Firehose recorder (aws-android-sdk-kinesis is not served). It keeps each saved
 * record in a file in the given folder and, on submitAllRecords, sends the kept records of each delivery stream as
 * one JSON body shaped like Firehose's PutRecordBatch ({"DeliveryStreamName", "Records": [{"Data": base64}]}) by
 * HTTP POST to the endpoint named by the system property kinesis.firehose.endpoint. Records stay kept until their
 * stream's send is answered with 2xx; with no endpoint set, nothing is sent and submitAllRecords fails as offline.
 */
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Regions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KinesisFirehoseRecorder {

    public static final String ENDPOINT_PROPERTY = "kinesis.firehose.endpoint";

    private final File file;
    private final KinesisRecorderConfig config;

    /**
     * Region and credentials are ignored here, where the library's recorder uses them to reach and
     * sign requests to Firehose in that region; only the folder and the storage limit in config
     * are used.
     */
    public KinesisFirehoseRecorder(File directory, Regions region, AWSCredentialsProvider credentialsProvider,
                                   KinesisRecorderConfig config) {
        directory.mkdirs();
        this.file = new File(directory, "records");
        this.config = config;
    }

    public synchronized void saveRecord(String data, String streamName) {
        String line = streamName + '\t'
                + Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.UTF_8)) + '\n';
        byte[] bytes = line.getBytes(StandardCharsets.UTF_8);
        if (getDiskBytesUsed() + bytes.length > getDiskByteLimit()) {
            throw new AmazonClientException("Not enough space left to save the record");
        }
        try {
            Files.write(file.toPath(), bytes, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new AmazonClientException("Could not save the record", e);
        }
    }

    /**
     * Unlike the library, which sends PutRecordBatch to Firehose signed with the given
     * credentials, this posts unsigned JSON to whatever URL the property holds.
     */
    public synchronized void submitAllRecords() {
        String endpoint = System.getProperty(ENDPOINT_PROPERTY);
        if (endpoint == null) {
            throw new AmazonClientException("No endpoint to send the records to");
        }
        Map<String, List<String>> byStream = new LinkedHashMap<>();
        try {
            if (file.exists()) {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    int tab = line.indexOf('\t');
                    byStream.computeIfAbsent(line.substring(0, tab), k -> new ArrayList<>()).add(line.substring(tab + 1));
                }
            }
        } catch (IOException e) {
            throw new AmazonClientException("Could not read the saved records", e);
        }
        List<String> unsent = new ArrayList<>();
        AmazonClientException failure = null;
        for (Map.Entry<String, List<String>> stream : byStream.entrySet()) {
            try {
                send(endpoint, stream.getKey(), stream.getValue());
            } catch (AmazonClientException e) {
                failure = e;
                for (String data : stream.getValue()) {
                    unsent.add(stream.getKey() + '\t' + data);
                }
            }
        }
        try {
            Files.write(file.toPath(), unsent, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AmazonClientException("Could not keep the unsent records", e);
        }
        if (failure != null) {
            throw failure;
        }
    }

    public long getDiskByteLimit() {
        return config.getMaxStorageSize();
    }

    public long getDiskBytesUsed() {
        return file.length();
    }

    private static void send(String endpoint, String streamName, List<String> records) {
        try {
            JSONArray list = new JSONArray();
            for (String data : records) {
                list.put(new JSONObject().put("Data", data));
            }
            byte[] body = new JSONObject().put("DeliveryStreamName", streamName).put("Records", list).toString()
                    .getBytes(StandardCharsets.UTF_8);
            HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-amz-json-1.1");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code / 100 != 2) {
                throw new AmazonClientException("Records of " + streamName + " refused: HTTP " + code);
            }
        } catch (IOException | JSONException e) {
            throw new AmazonClientException("Could not send the records of " + streamName, e);
        }
    }
}
