/*
 * Gson-mapped description of a point-of-interest type: name, search keys, display rule, translated
 * name, icon and a map of data fields, read through getters.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class MPPOIType {

    @SerializedName("name")
    String name;

    @SerializedName("searchkeys")
    String[] searchKeys;

    @SerializedName("displayRule")
    MPImmutableDisplayRule displayRule;

    @SerializedName("translatedName")
    String translatedName;

    @SerializedName("icon")
    String icon;

    @SerializedName("fields")
    HashMap<String, MPDataField> fields;

    public MPImmutableDisplayRule getDisplayRule() {
        return displayRule;
    }

    public HashMap<String,MPDataField> getFields() {
        return fields;
    }

    public MPDataField getField(String name) {
        // A null map or null name gives null instead of an exception.
        if(fields!=null && name!=null) {
            return fields.get(name);
        } else {
            return null;
        }
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        // Lowercases on every call with the default locale; name must be non-null.
        return name.toLowerCase();
    }

    public String[] getSearchKeys() {
        return searchKeys;
    }

    public String getTranslatedName() {
        return translatedName;
    }

    @Override
    public String toString() {
        return super.toString();
    }

}
