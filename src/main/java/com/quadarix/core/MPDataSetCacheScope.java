package com.quadarix.core;

/**
 * How much of a dataset is kept for offline use: BASIC the JSON data, DETAILED also the images,
 * FULL also external images and map tiles.
 */
public enum MPDataSetCacheScope {
    BASIC, DETAILED, FULL;

    boolean hasTiles() {
        return this == FULL;
    }

    boolean typeIsIncluded(MPUrlResourceGroupType type) {
        switch (type) {
            case TYPE_JSON:
                return true;
            case TYPE_IMAGES:
                return this != BASIC;
            default:
                return this == FULL;
        }
    }
}
