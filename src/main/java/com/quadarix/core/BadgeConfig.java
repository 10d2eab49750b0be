/*
 * Holds how a badge looks: image, background, size, text styling, position and offsets. A
 * BadgeConfigBuilder starts from defaults and lets callers change text color, width, height and
 * position through chainable setters. The builder is then passed to the BadgeConfig constructor,
 * which copies each value into final fields through the builder's static accessors. Later changes
 * to the builder do not reach a config that has already been built.
 */
package com.quadarix.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;

class BadgeConfig {
    private final Bitmap image;
    private final int width;
    private final int height;
    private final float textSize;
    private final int textColor;
    private final Typeface typeface;
    private final MPBadgePosition position;
    private final float offsetX;
    private final float offsetY;
    private final Bitmap background;


    public int getTextColor() {
        return textColor;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public Bitmap getBackground() {
        return background;
    }

    public float getTextSize() {
        return textSize;
    }

    public MPBadgePosition getPosition() {
        return position;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public Bitmap getImage() {
        return image;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    /**
     * Reads the builder once. The bitmaps and typeface are copied as references, so the config
     * shares those objects with the builder.
     */
    BadgeConfig(BadgeConfigBuilder raw) {
        image = BadgeConfigBuilder.getImage(raw);
        textSize = BadgeConfigBuilder.getTextSize(raw);
        textColor = BadgeConfigBuilder.getTextColor(raw);
        typeface = BadgeConfigBuilder.getTypeface(raw);
        position = BadgeConfigBuilder.getPosition(raw);
        offsetX = BadgeConfigBuilder.getOffsetX(raw);
        offsetY = BadgeConfigBuilder.getOffsetY(raw);
        background = BadgeConfigBuilder.getBackground(raw);

        width = BadgeConfigBuilder.getWidth(raw);
        height = BadgeConfigBuilder.getHeight(raw);
    }

    /**
     * Mutable staging object for BadgeConfig. Only text color, width, height and position have
     * setters, so text size, typeface and offsets always keep the values set in this constructor.
     */
    static class BadgeConfigBuilder {
        private Bitmap image;
        private int width;
        private int height;
        private float textSize;
        private int textColor;
        private Typeface typeface;
        private MPBadgePosition position;
        private float offsetX;
        private float offsetY;
        private Bitmap background;

        BadgeConfigBuilder(Bitmap image, Bitmap background) {
            final MPIconSize defaultIconSize = UiConstants.defaultIconSize;
            // Width and height both start from the default icon height, scaled by the density that
            // DisplayScale last stored and truncated to int. At density 2 with a height of 20,
            // each is 40 pixels. If no DisplayScale has been constructed yet, the density used is
            // 1.
            width = DisplayScale.toDensityPixels(defaultIconSize.getHeight());
            height = DisplayScale.toDensityPixels(defaultIconSize.getHeight());
            textSize = 4f;
            textColor = Color.DKGRAY;
            // The typeface is loaded from a fixed system font path each time a builder is created.
            typeface = Typeface.createFromFile("/system/fonts/DroidSans.ttf");
            position = MPBadgePosition.topRight;
            offsetX = 10f;
            // offsetY takes the raw density value, so it is 1 on a density-1 screen and 3 on a
            // density-3 screen.
            offsetY = DisplayScale.getDensity();

            this.image = image;
            this.background = background;
        }

        BadgeConfigBuilder setTextColor(int rgb) {
            textColor = rgb;
            return this;
        }

        /**
         * Zero or negative widths are ignored and the current width stays; for example,
         * setWidth(-5) right after construction keeps the scaled default.
         */
        BadgeConfigBuilder setWidth(int width) {
            if(width > 0) {
                this.width = width;
            }
            return this;
        }

        /**
         * Follows the same rule as setWidth: only a positive height replaces the current value.
         */
        BadgeConfigBuilder setHeight(int height) {
            if(height > 0) {
                this.height = height;
            }
            return this;
        }

        /**
         * No check is made here, so a null position is stored as given.
         */
        BadgeConfigBuilder setPosition(MPBadgePosition position) {
            this.position = position;
            return this;
        }


        /**
         * BadgeConfig reads the builder only through these static accessors, which take the
         * builder instance as their argument.
         */
        static Bitmap getImage(BadgeConfigBuilder instance) {
            return instance.image;
        }

        static int getWidth(BadgeConfigBuilder instance) {
            return instance.width;
        }

        static int getHeight(BadgeConfigBuilder instance) {
            return instance.height;
        }

        static float getTextSize(BadgeConfigBuilder instance) {
            return instance.textSize;
        }

        static int getTextColor(BadgeConfigBuilder instance) {
            return instance.textColor;
        }

        static Typeface getTypeface(BadgeConfigBuilder instance) {
            return instance.typeface;
        }

        static MPBadgePosition getPosition(BadgeConfigBuilder instance) {
            return instance.position;
        }

        static float getOffsetX(BadgeConfigBuilder instance) {
            return instance.offsetX;
        }

        static float getOffsetY(BadgeConfigBuilder instance) {
            return instance.offsetY;
        }

        static Bitmap getBackground(BadgeConfigBuilder instance) {
            return instance.background;
        }

    }
}
