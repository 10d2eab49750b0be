package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Event class (model) representing a logged 'event'.
 */
class LogEvent {

    // Incoming from caller.
    @SerializedName(value="name")
    private Event event;
    @SerializedName(value="domain")
    private LogDomain domain;
    /**
     * Final and created with the object, so it is never null.
     */
    @SerializedName(value="parameters")
    private final HashMap<String, String> parameters = new HashMap<>();

    // Internal - will always be set.
    @SerializedName(value="logType")
    private EventType logType = EventType.LOG_EVENT;
    /**
     * Stamped when the object is built, i.e. when create() runs.
     */
    @SerializedName(value="date")
    private String date = HttpDateFormatter.formatNowIso8601();

    /**
     * Use the factory method to create 'LogEvent' objects.
     */
    private LogEvent() {}

    /**
     * Creates a new 'LogEvent' instance.
     *
     * @param domain See {@link LogDomain} for eligible values.
     * @param event The {@link Event} event.
     * @return A newly created 'LogEvent' instance.
     */
    static LogEvent create(@NonNull LogDomain domain, @NonNull Event event) {
        LogEvent logEvent = new LogEvent();

        logEvent.event = event;
        logEvent.domain = domain;

        return logEvent;
    }

    /**
     * Adds a log parameter.
     *
     * @param key The parameter key. If a key already exists (same name) in the parameters
     *            the value will be overridden.
     * @param value The value.
     * @return This 'LogEvent' instance.
     */
    LogEvent addParameter(String key, String value) {
        // A repeated key replaces the earlier value; returning this allows chained calls.
        parameters.put(key, value);
        return this;
    }

}
