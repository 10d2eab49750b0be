package com.quadarix.core;

import com.google.gson.annotations.SerializedName;


/**
 * This is a utility class that can be used to parse filter value data.
 * These data is encoded in a matrix format which is valid json but not very handy to work with.
 * the following class helps parsing these data and makes them available in proper java objects.
 */
class KeyValueTable {

    @SerializedName("properties")
    private String[] properties;

    @SerializedName("values")
    private String[][] values;

    /* Public API */

    public String[] getProperties() {
        return properties;
    }

    public String[] getValuesAt(int index) {
        // The row index must be in 0..values.length-1, otherwise this throws
        // ArrayIndexOutOfBoundsException.
        return values[index];
    }
}
