package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Internal helper class for JSON parsing
 */
class LabelMap {
    /**
     * Filled from the JSON keys named in the aliases.
     */
    @SerializedName("index")
    int index;

    @SerializedName("labels")
    HashMap<String, String> labels;
}
