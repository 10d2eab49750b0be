/*
 * Holds text and background colours and a map of icons by action name. These are set through a
 * Builder that defaults to black text on a white background. The built label gets its own copy of
 * the icon map, so later setIcon calls on the same builder do not change it.
 */
package com.quadarix.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

/**
 * The look of the labels on route markers: text and background colours, and icons by action
 * name ("general" is used when no action icon matches).
 */
public class MPDirectionsLabel {

    private final int textColor;
    private final int backgroundColor;
    private final Map<String, Bitmap> icons;

    private MPDirectionsLabel(Builder builder) {
        textColor = builder.textColor;
        backgroundColor = builder.backgroundColor;
        icons = new HashMap<>(builder.icons);
    }

    public int getTextColor() { return textColor; }

    public int getBackgroundColor() { return backgroundColor; }

    public boolean hasIcon(String action) { return icons.containsKey(action); }

    /**
     * Returns null both for an action with no entry and for one mapped to null; hasIcon tells
     * these two cases apart.
     */
    public Bitmap getIcon(String action) { return icons.get(action); }

    public static class Builder {
        private int textColor = Color.BLACK;
        private int backgroundColor = Color.WHITE;
        private final Map<String, Bitmap> icons = new HashMap<>();

        public Builder setTextColor(int color) { textColor = color; return this; }

        public Builder setBackgroundColor(int color) { backgroundColor = color; return this; }

        public Builder setIcon(String action, Bitmap icon) { icons.put(action, icon); return this; }

        public MPDirectionsLabel build() { return new MPDirectionsLabel(this); }
    }
}
