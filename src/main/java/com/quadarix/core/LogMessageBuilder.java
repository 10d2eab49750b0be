/*
 * Each factory returns a new StringBuilder seeded with String.valueOf(text), so a null argument
 * starts it with "null"; of, create, begin and newBuilder only forward to start.
 */
package com.quadarix.core;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.*;

/**
 * Starts a StringBuilder with the given text, for log and message strings.
 */
public final class LogMessageBuilder {
    /**
     * Private, so the class is reached only through its static methods.
     */
    private LogMessageBuilder() { }

    public static StringBuilder start(Object text) { return new StringBuilder(String.valueOf(text)); }

    public static StringBuilder of(Object text) { return start(text); }

    public static StringBuilder create(Object text) { return start(text); }

    public static StringBuilder begin(Object text) { return start(text); }

    public static StringBuilder newBuilder(Object text) { return start(text); }
}
