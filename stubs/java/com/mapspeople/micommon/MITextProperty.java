package com.mapspeople.micommon;

import java.util.*;

/**
 * Stand-in for the native "micommon" library: a named, searchable text of a location.
 */
public class MITextProperty {
    private final String language;
    private final String name;
    private final String value;

    public MITextProperty(String language, String name, String value) {
        this.language = language;
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }

    public String getValue() { return value; }
}
