/*
 * JSON record linking a node or edge index to its restriction names.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

class RestrictionEntry {
    @SerializedName("index")
    public int index;

    @SerializedName("restrictions")
    public List<String> restrictions;
}
