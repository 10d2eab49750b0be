/*
 * Holds a building's name, aliases and extra data fields, filled by Gson from the JSON keys of the
 * same names and read back through plain getters.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * The MPBuildingInfo class
 */
public class MPBuildingInfo {
    @SerializedName("name")
    String name;
    @SerializedName("aliases")
    String[] aliases;
    @SerializedName("fields")
    HashMap<String, MPDataField> fields;

    public String[] getAliases() {
        return aliases;
    }

    /**
     * Returns null when no fields were read or the name is null; otherwise it is a plain map
     * lookup, which is also null for an unknown key.
     */
    public MPDataField getField(String fieldName) {
        if (fields == null || fieldName == null) {
            return null;
        }

        return fields.get(fieldName);
    }

    public HashMap<String, MPDataField> getFields() {
        return fields;
    }

    public String getName() {
        return name;
    }
}
