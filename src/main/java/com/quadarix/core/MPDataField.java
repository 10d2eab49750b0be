/*
 * Holds one data field as text, value and type strings. It is filled by Gson from the JSON keys of
 * the same names, and the fields are not changed after construction.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

/**
 * The MPDataField class
 */
public class MPDataField {

    public static final String DEFAULT_TYPE = "text";

    @SerializedName("text") private final String text;
    @SerializedName("value") private final String value;
    @SerializedName("type") private final String type;

    public MPDataField(String text, String value, String type) {
        super();
        this.text = text;
        this.value = value;
        this.type = type;
    }

    /**
     * With no type given, the field takes DEFAULT_TYPE, so new MPDataField("Floor", "2") has type
     * "text".
     */
    public MPDataField(String text, String value) {
        super();
        this.text = text;
        this.value = value;
        this.type = DEFAULT_TYPE;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * In developer mode, returns a description listing text, value and type; otherwise the default description.
     * @return The description.
     */
    @Override
    public String toString() {
        if (MPDebugLog.isDeveloperMode()) {
            return "text: " + text + ", value: " + value + ", type: " + type;
        }

        return super.toString();
    }
}
