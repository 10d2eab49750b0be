/*
 * Represents a category with a key, a display value, an order and extra data fields, filled by
 * Gson from JSON. Two categories count as equal when their values match after normalizing, not
 * their keys.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Locale;

/**
 * The MPCategory class
 */
public class MPCategory {
    @SerializedName("key")
    String key;

    @SerializedName("value")
    String value;

    int order;

    @SerializedName("fields")
    HashMap<String, MPDataField> fields;

    public MPDataField getField(String fieldName) {
        if (fields == null || fieldName == null) {
            return null;
        }

        return fields.get(fieldName);
    }

    /**
     * Get any additional fields that are associated with this category.
     * @return a HashMap with arbitrary keys and data fields.
     */
    public HashMap<String, MPDataField> getFields() {
        return fields;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Compares only the value fields, through the string overload; other must not be null.
     */
    public boolean isEqualTo(MPCategory other) {
        return isEqualTo(other.value);
    }

    @Override
    public String toString() {
        if (MPDebugLog.isDeveloperMode()) {
            return key + " - " + value;
        }

        return super.toString();
    }

    /**
     * Both sides are lowercased and each space becomes a hyphen, so "Meeting Room" and
     * "meeting-room" both become "meeting-room" and match. A null argument gives false, but a null
     * value on this category throws.
     */
    public boolean isEqualTo(String otherValue) {
        return otherValue != null && otherValue.toLowerCase(Locale.ROOT).replace(" ", "-").equalsIgnoreCase(value.toLowerCase(Locale.ROOT).replace(" ", "-"));
    }
}
