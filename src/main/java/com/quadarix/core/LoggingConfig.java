package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

/**
 * Class that represents the logging configuration for the current apikey
 */
class LoggingConfig {
    /**
     * Defaults to false, so logging stays off until a config enables it.
     */
    @SerializedName("eventLoggingEnabled")
    private boolean loggingEnabled;

    boolean getLoggingEnabled() {
        return loggingEnabled;
    }

    void setLoggingEnabled(boolean value) {
        this.loggingEnabled = value;
    }
}
