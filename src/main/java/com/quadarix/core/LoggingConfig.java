package com.quadarix.core;

/**
 * Class that represents the logging configuration for the current apikey
 */
class LoggingConfig {
    /**
     * Defaults to false, so logging stays off until a config enables it.
     */
    @JsonKey.FieldAlias("eventLoggingEnabled")
    private boolean loggingEnabled;

    boolean getLoggingEnabled() {
        return loggingEnabled;
    }

    void setLoggingEnabled(boolean value) {
        this.loggingEnabled = value;
    }
}
