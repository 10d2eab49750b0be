/*
 * Holds a data set's id and name, read by Gson; the private constructor leaves creation to
 * deserialization.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

/**
 * The MPDataSet class
 */
public class MPDataSet {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    private MPDataSet() {}

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
