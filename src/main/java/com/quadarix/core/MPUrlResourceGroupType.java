/*
 * Lists the URL resource kinds kept apart in the cache. Each kind has a Gson name and a cache
 * subfolder, and both image kinds share "images".
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;


/**
 * Enumeration of resource groups which need to be separated in the cache.
 */
public enum MPUrlResourceGroupType {
    @SerializedName("Json")
    TYPE_JSON("Json", null),

    @SerializedName("Images")
    TYPE_IMAGES("Images", "images"),

    @SerializedName("ExternalImages")
    TYPE_EXT_IMAGES("ExternalImages", "images"),

    @SerializedName("Tiles")
    TYPE_TILES("Tiles", "tiles");

    @SerializedName("name")
    private final String displayName;

    @SerializedName("folder")
    private final String folder;


    MPUrlResourceGroupType(String displayName, String folder) {
        this.displayName = displayName;
        this.folder = folder;
    }

    /**
     * Returns null for TYPE_JSON, which has no subfolder of its own.
     */
    String getFolder() {
        return this.folder;
    }
}
