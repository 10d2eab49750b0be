/*
 * Describes how a feature is drawn: visibility, a colour string, a height and the zoom range it
 * shows in. These are kept as nullable fields that Gson fills from JSON by their serialized names.
 * createDefault gives a fully populated style. The nested builder copies a style, applies single
 * overrides, and merges another style field by field, where only non-null values replace what it
 * holds. build then produces a fresh instance, so null fields act as unset values that merge can
 * layer over a base.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;


class DisplayStyle {

    @SerializedName("visible")
    private Boolean visible;

    @SerializedName("color")
    private String color;

    @SerializedName("height")
    private Float height;

    @SerializedName("zoomFrom")
    private Float zoomFrom;

    @SerializedName("zoomTo")
    private Float zoomTo;

    /**
     * Fills every field, so a builder seeded from this style and merged with a partial style still
     * yields a complete style; the zoom range runs from 16 to 99.
     */
    static DisplayStyle createDefault() {
        DisplayStyle ds = new DisplayStyle();
        ds.visible = true;
        ds.color = "#aeb9cb";
        ds.height = 2.25F;
        ds.zoomFrom = 16f;
        ds.zoomTo = 99.f;
        return ds;
    }

    String getColor() {
        return color;
    }

    Float getHeight() {
        return height;
    }

    Float getZoomFrom() {
        return zoomFrom;
    }

    Float getZoomTo() {
        return zoomTo;
    }

    Boolean getVisible() {
        return visible;
    }

    /**
     * Static accessors used by the nested builder; a null style throws NullPointerException.
     */
    static Boolean readVisible(DisplayStyle style) {
        return style.visible;
    }

    static String readColor(DisplayStyle style) {
        return style.color;
    }

    static Float readHeight(DisplayStyle style) {
        return style.height;
    }

    static Float readZoomFrom(DisplayStyle style) {
        return style.zoomFrom;
    }

    static Float readZoomTo(DisplayStyle style) {
        return style.zoomTo;
    }

    /**
     * Static setters let build fill a new instance field by field; passing null clears that field.
     */
    static void setVisible(DisplayStyle style, Boolean visible) {
        style.visible = visible;
    }

    static void setColor(DisplayStyle style, String color) {
        style.color = color;
    }

    static void setHeight(DisplayStyle style, Float height) {
        style.height = height;
    }

    static void setZoomFrom(DisplayStyle style, Float from) {
        style.zoomFrom = from;
    }

    static void setZoomTo(DisplayStyle style, Float to) {
        style.zoomTo = to;
    }

    static class DisplayStyleBuilder {

        private Boolean visible;

        private String color;

        private Float height;

        private Float zoomFrom;

        private Float zoomTo;

        DisplayStyleBuilder() {
        }

        DisplayStyleBuilder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        DisplayStyleBuilder setZoomFrom(float zoomFrom) {
            this.zoomFrom = zoomFrom;
            return this;
        }

        DisplayStyleBuilder setZoomTo(float zoomTo) {
            this.zoomTo = zoomTo;
            return this;
        }

        /**
         * Copies all five fields from the given style, nulls included, so the builder starts as an
         * exact copy.
         */
        DisplayStyleBuilder(DisplayStyle style) {
            visible = DisplayStyle.readVisible(style);
            color = DisplayStyle.readColor(style);
            height = DisplayStyle.readHeight(style);
            zoomFrom = DisplayStyle.readZoomFrom(style);
            zoomTo = DisplayStyle.readZoomTo(style);
        }

        DisplayStyleBuilder setColor(String color) {
            this.color = color;
            return this;
        }

        DisplayStyleBuilder setHeight(float height) {
            this.height = height;
            return this;
        }

        /**
         * Each non-null field of ds replaces the builder's value, and each null one leaves it
         * untouched. For example, seeding from createDefault and merging a style that sets only
         * color gives that colour with height 2.25 and zoom 16 to 99.
         */
        public DisplayStyleBuilder merge(DisplayStyle ds) {

            Boolean visible = DisplayStyle.readVisible(ds);
            if (visible != null) {
                this.visible = visible;
            }

            String color = DisplayStyle.readColor(ds);
            if (color != null) {
                this.color = color;
            }

            Float height = DisplayStyle.readHeight(ds);
            if (height != null) {
                this.height = height;
            }

            Float zoomFrom = DisplayStyle.readZoomFrom(ds);
            if (zoomFrom != null) {
                this.zoomFrom = zoomFrom;
            }

            Float zoomTo = DisplayStyle.readZoomTo(ds);
            if (zoomTo != null) {
                this.zoomTo = zoomTo;
            }

            return this;
        }

        /**
         * Creates a new style on every call, so later builder changes don't alter styles already
         * built.
         */
        DisplayStyle build() {
            DisplayStyle style = new DisplayStyle();
            DisplayStyle.setVisible(style, visible);
            DisplayStyle.setColor(style, color);
            DisplayStyle.setHeight(style, height);
            DisplayStyle.setZoomFrom(style, zoomFrom);
            DisplayStyle.setZoomTo(style, zoomTo);
            return style;
        }
    }
}
