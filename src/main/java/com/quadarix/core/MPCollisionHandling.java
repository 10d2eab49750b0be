package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

/**
 * Enum used for specifying collision handling for any given map object (Marker, ImageView etc.).
 */
public enum MPCollisionHandling {
    /**
     * Let any map object overlap with the target object.
     */
    @SerializedName("0")
    ALLOW_OVERLAP(0),
    /**
     * Remove the label first on overlap.
     */
    @SerializedName("1")
    REMOVE_LABEL_FIRST(1),
    /**
     * Remove the icon first on overlap.
     */
    @SerializedName("2")
    REMOVE_ICON_FIRST(2),
    /**
     * Remove both icon and label on overlap.
     */
    @SerializedName("3")
    REMOVE_ICON_AND_LABEL(3);

    /**
     * Each value equals the JSON alias of its constant.
     */
    private final int value;

    MPCollisionHandling(final int newValue) {
        value = newValue;
    }

    /**
     * The underlying integer value of this MPCollisionHandling.
     */
    public int getValue() { return value; }

    /**
     * Compares by integer value. A null argument throws.
     */
    public boolean ofType(MPCollisionHandling collisionHandling) {
        return value == collisionHandling.getValue();
    }
}
