package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper class for log entries grouped together in a package.
 */
class LogPackage {

    /**
     * Initial capacity matches the 2000-entry limit in shouldFlush(), so the list does not grow
     * before a flush.
     */
    @SerializedName("entries")
    private final List<LogEvent> entries = new ArrayList<>(2000);

    @SerializedName("packageStart")
    private final long startTime;

    @SerializedName("packageEnd")
    private long endTime;

    @SerializedName("sessionId")
    private final String sessionId;

    @SerializedName("sessionData")
    private final DeviceSession sessionData;

    @SerializedName("apiKey")
    private final String apiKey;

    /**
     * Instantiates a new Log package.
     */
    LogPackage(DeviceSession session, String apiKey) {
        this.sessionData = session;
        // The creation time in milliseconds also becomes the file name when the package is stored.
        this.sessionId = String.valueOf(System.currentTimeMillis());
        this.startTime = System.currentTimeMillis();
        this.apiKey = apiKey;
    }

    void addEntry(LogEvent entry) {
        this.entries.add(entry);
    }

    String getApiKey() {
        return apiKey;
    }

    String getSessionId() {
        return sessionId;
    }

    /**
     * Gets session data.
     *
     * @return session information
     */
    DeviceSession getSessionData() {
        return sessionData;
    }

    /**
     * Checks if the package lifetime has expired
     *
     * @return true if the package is to be retired
     */
    boolean shouldFlush() {
        // Full at 2000 entries or after 60 000 ms since creation, whichever comes first. It is
        // only evaluated when an entry is added.
        return entries.size() >= 2000 || (System.currentTimeMillis() - startTime >= 60 * 1000);
    }

    /**
     * Marks the end of the package lifecycle (ie. it can be considered done)
     */
    void markEnd() {
        // endTime stays 0 until this is called.
        this.endTime = System.currentTimeMillis();
    }
}
