package com.quadarix.core;

import json.FieldAlias;

/**
 * Enumeration of resource groups which need to be separated in the cache.
 */
public enum MPUrlResourceGroupType {
    /**
     * TYPE_JSON has no folder. Images and ExternalImages share the "images" folder.
     */
    @FieldAlias("Json")
    TYPE_JSON("Json", null),

    @FieldAlias("Images")
    TYPE_IMAGES("Images", "images"),

    @FieldAlias("ExternalImages")
    TYPE_EXT_IMAGES("ExternalImages", "images"),

    @FieldAlias("Tiles")
    TYPE_TILES("Tiles", "tiles");

    @FieldAlias("name")
    private final String displayName;

    @FieldAlias("folder")
    private final String folder;


    MPUrlResourceGroupType(String displayName, String folder) {
        this.displayName = displayName;
        this.folder = folder;
    }

    /**
     * This returns null for TYPE_JSON.
     */
    String getFolder() {
        return this.folder;
    }
}
