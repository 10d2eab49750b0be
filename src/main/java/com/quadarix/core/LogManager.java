package com.quadarix.core;

import android.content.Context;

import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Class that manages a collection of logentries in combination with device info
 */
class LogManager {
    private static LogManager instance = null;
    private WeakReference<Context> contextRef;
    private DeviceSession sessionData;
    private String endpointUrl = null;
    private final List<LogPackage> pendingPackages = new ArrayList<>();
    private LoggingConfig config = new LoggingConfig();

    private LogPackage currentPackage;

    private LogManager() {
    }

    /** Get the singleton instance of the LogManager class */
    static LogManager getInstance(WeakReference<Context> contextRef) {
        if (instance == null) {
            instance = new LogManager();
        }

        // Every call replaces the context reference, so the latest caller's context is used for
        // all file access.
        instance.contextRef = contextRef;

        return instance;
    }

    /**
     * Logs are grouped per API key: key "abc" gives "<files>/.quadarix/abc/logs".
     */
    private static String getLogsDir() {
        return StringUtils.join(
                new StringBuilder().append(QuadaRix.getCurrentApiKey()),
                File.separator,
                "logs");
    }

    /** Upload cached packages if logging is enabled */
    private void uploadStoredPackages() {
        // With no config or logging disabled, stored logs are deleted instead of uploaded.
        if (config == null || !config.getLoggingEnabled()) {
            MPDebugLog.LogW("l1", "Logging is not enabled, purging logs");
            purgeLogs();
            return;
        }

        // Upload stored packages
        if (endpointUrl != null && !endpointUrl.isEmpty()) {
            // Sends one request per readable stored file. readObject() already deletes files that
            // fail to parse.
            for (File logFile : FileStore.getDir(contextRef.get(), getLogsDir()).listFiles()) {
                LogPackage logPackage = FileStore.readObject(contextRef.get(), logFile.getName(), getLogsDir(), LogPackage.class);
                if (logPackage != null) {
                    DownloadRequest.Builder builder = new DownloadRequest.Builder(this.endpointUrl);
                    builder.withMethod(2);
                    builder.withFlags(1);
                    builder.withBody(StringCodec.encode(MPJsonParser.toJson(logPackage)));
                    // The file handle is captured so the response handler knows which file to
                    // delete.
                    ScopingQueue.load(builder.build(), (req, data, responseCode, responseText) -> onStoredResponse(logFile, req, data, responseCode, responseText));
                }
            }
        }
    }

    /** Returns true if a package is currently active */
    boolean hasActivePackage() {
        return currentPackage != null;
    }

    /** Flush a package if currently active */
    void flushPackage() {
        if (currentPackage != null) {
            currentPackage.getSessionData().endSession();
            pendingPackages.add(currentPackage);
        }

        // Persist pending packages and clear them once all are stored
        if (config != null && config.getLoggingEnabled()) {
            int expectedSavedCount = pendingPackages.size();
            int actualSavedCount = 0;
            for (LogPackage pending : pendingPackages) {
                if (pending == null) {
                    continue;
                }
                // The session id is the file name, so saving a package again overwrites its
                // earlier file instead of duplicating it.
                File logFile = FileStore.writeObject(contextRef.get(), pending.getSessionId(), getLogsDir(), pending);
                if (logFile != null && logFile.exists()) {
                    actualSavedCount++;
                }
            }

            // Don't clear if we were unable to persist all packages
            if (actualSavedCount == expectedSavedCount) {
                pendingPackages.clear();
            }
        }

        // Runs after persisting, so the packages just written are sent from disk.
        uploadStoredPackages();

        // Reset log data
        this.currentPackage = null;
    }

    /** Adds a new event entry to the log */
    void addEntry(LogEvent entry) {
        // Entries are dropped while no package is active, that is before init() or after
        // flushPackage().
        if (currentPackage == null) {
            return;
        }
        currentPackage.addEntry(entry);

        // A full or expired package is rotated. It stays in pendingPackages until its upload
        // response removes it, and the new package reuses the same session data.
        if (currentPackage.shouldFlush()) {
            currentPackage.markEnd();
            pendingPackages.add(currentPackage);
            sendPackage(currentPackage);
            currentPackage = new LogPackage(sessionData, QuadaRix.getCurrentApiKey());
        }
    }

    /** Pass the context from the app layer to the logging layer */
    void init(Context context) {
        // A null context leaves no active package, so all entries are dropped.
        if (context == null) {
            return;
        }
        // Init session
        sessionData = new DeviceSession(context);
        sessionData.startSession();
        currentPackage = new LogPackage(sessionData, QuadaRix.getCurrentApiKey());

        String apiKey = QuadaRix.getCurrentApiKey();
        // An empty API key leaves endpointUrl empty, which disables every upload path.
        endpointUrl = !apiKey.isEmpty() ? "https://api.quadarix.com/" + apiKey + "/api/logPackage" : apiKey;

        // Check for stored packages
        boolean foundLocalPackages = false;
        File[] cachedFiles = FileStore.getDir(contextRef.get(), getLogsDir()).listFiles();
        if (cachedFiles != null) {
            for (File cachedFile : cachedFiles) {
                LogPackage storedPackage;
                try {
                    storedPackage = FileStore.readObject(contextRef.get(), cachedFile.getName(), getLogsDir(), LogPackage.class);
                } catch (JsonSyntaxException e) {
                    FileStore.deleteFile(contextRef.get(), cachedFile.getName(), getLogsDir());
                    continue;
                }
                // Unreadable or empty files are removed during the scan.
                if (storedPackage == null) {
                    // Invalid file -> delete it
                    FileStore.deleteFile(contextRef.get(), cachedFile.getName(), getLogsDir());
                } else {
                    // Found a stored package matching our apikey -> start package upload
                    if (storedPackage.getApiKey().equals(QuadaRix.getAPIKey())) {
                        foundLocalPackages = true;
                        break;
                    }
                }
            }
        }

        if (foundLocalPackages) {
            uploadStoredPackages();
        }
    }

    /** Sets the logging config and removes logs if logging is not allowed, or the config is null */
    void setConfig(LoggingConfig logConfig) {
        // A null config is treated as logging disabled.
        this.config = logConfig;
        if (logConfig == null) {
            MPDebugLog.LogW("l1", "New LoggingConfig is null - assuming logging not allowed");
            purgeLogs();
        } else if (!logConfig.getLoggingEnabled()) {
            MPDebugLog.LogW("l1", "New LoggingConfig does not allow logging, purging logs");
            purgeLogs();
        }
    }

    private void sendPackage(LogPackage logPackage) {
        // With logging disabled, stored logs are purged and this package is not sent.
        if (config == null || !config.getLoggingEnabled()) {
            purgeLogs();
            return;
        }

        if (endpointUrl == null || endpointUrl.isEmpty()) {
            return;
        }

        DownloadRequest.Builder builder = new DownloadRequest.Builder(this.endpointUrl);
        builder.withMethod(2);
        builder.withFlags(1);
        builder.withBody(StringCodec.encode(MPJsonParser.toJson(logPackage)));
        ScopingQueue.load(builder.build(), (req, data, responseCode, responseText) -> onPackageResponse(logPackage, req, data, responseCode, responseText));
    }

    // Handles the upload response for a package sent directly from memory
    private void onPackageResponse(LogPackage p, DownloadRequest req, String data, int responseCode, String responseText) {
        // These codes end the package's life: it leaves the pending list. All but 200 also delete
        // all stored logs for this key.
        switch (responseCode) {
            case HttpURLConnection.HTTP_OK:
                // Remove local package from local package queue
                pendingPackages.remove(p);

                return;
            case HttpURLConnection.HTTP_PRECON_FAILED:
            case HttpURLConnection.HTTP_FORBIDDEN:
            case 451:

                // Remove local package from local package queue
                pendingPackages.remove(p);

                // Clear stored SDK LogData
                purgeLogs();

                return;
        }

        // Any other code saves the package for a later retry. It leaves the pending list only once
        // its file exists.
        if (config == null || !config.getLoggingEnabled()) {
            return;
        }

        File logFile = FileStore.writeObject(contextRef.get(), p.getSessionId(), getLogsDir(), p);
        if (logFile  != null && logFile .exists()) {
            pendingPackages.remove(p);
        }
    }

    // Handles the upload response for a package read from a stored file
    private void onStoredResponse(File logFile, DownloadRequest req, String data, int responseCode, String responseText) {
        // Only 200 deletes the uploaded file, and 403 deletes every stored log. Any other code
        // keeps the file for a later upload.
        switch (responseCode) {
            case HttpURLConnection.HTTP_OK:
                FileStore.deleteFile(contextRef.get(), logFile.getName(), getLogsDir());

                break;
            case HttpURLConnection.HTTP_FORBIDDEN:
                purgeLogs();
        }
    }

    private void purgeLogs() {
        // Only the current API key's log directory is cleared. Logs stored under other keys
        // remain.
        File dir = FileStore.getDir(contextRef.get(), getLogsDir());
        for (File file : dir.listFiles()) {
            FileStore.deleteFile(contextRef.get(), file.getName(), getLogsDir());
        }
    }
}
