package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * The app configuration of a solution: free app settings and the logging settings.
 */
public class MPAppConfig {

    @SerializedName("appSettings")
    private HashMap<String, String> appSettings;

    @SerializedName("logging")
    private LoggingConfig loggingConfig;

    public HashMap<String, String> getAppSettings() {
        return appSettings;
    }

    LoggingConfig getLoggingConfig() {
        return loggingConfig;
    }
}
