/*
 * Holds a shape's drawing style as nullable fields that Gson fills from JSON keys of the same
 * names: visibility, zoom range, stroke width, color and opacity, and fill color and opacity. A
 * null field means "not set". Builder.mergeFrom overlays only the non-null fields of another
 * style, so styles can be layered, for example createDefault under a partial override. A Builder
 * can start empty or from an existing style, and build copies every field, nulls included, into a
 * new instance through the static setters.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

/**
 * @exclude
 */
class ShapeStyle
{
    /**
     * Every field is set, so merging this style into a builder overwrites all eight values; stroke
     * and fill share one color, with an opaque stroke over a 0.2-opacity fill, and the shape is
     * hidden by default.
     */
    static ShapeStyle createDefault() {
        ShapeStyle shapeStyle = new ShapeStyle();
        shapeStyle.visible = false;
        shapeStyle.zoomFrom = 18.0F;
        shapeStyle.zoomTo = 99.0F;
        shapeStyle.strokeWidth = 2.0F;
        shapeStyle.strokeColor = "#3071D9";
        shapeStyle.strokeOpacity = 1.0f;
        shapeStyle.fillColor = "#3071D9";
        shapeStyle.fillOpacity = 0.2f;
        return shapeStyle;
    }


    //- Members

    @SerializedName("visible")
    private Boolean visible;
    /**
     * Each field is boxed, like visible above, so a key missing from the JSON stays null rather
     * than becoming 0 or false; mergeFrom relies on that to tell unset from set.
     */
    @SerializedName("zoomFrom")
    private Float zoomFrom;
    @SerializedName("zoomTo")
    private Float zoomTo;
    @SerializedName("strokeWidth")
    private Float strokeWidth;
    @SerializedName("strokeColor")
    private String strokeColor;
    @SerializedName("strokeOpacity")
    private Float strokeOpacity;
    @SerializedName("fillColor")
    private String fillColor;
    @SerializedName("fillOpacity")
    private Float fillOpacity;


    //- Getters

    String getFillColor() {
        // Any instance getter can return null for a field never set, so callers must check before
        // unboxing a Float or Boolean.
        return fillColor;
    }

    Float getFillOpacity() {
        return fillOpacity;
    }

    String getStrokeColor() {
        return strokeColor;
    }

    Float getStrokeOpacity() {
        return strokeOpacity;
    }

    Float getStrokeWidth() {
        return strokeWidth;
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


    //- Static getters

    static Boolean getVisible(ShapeStyle aStyle) {
        // The static getters dereference the style directly, so passing a null style throws
        // NullPointerException.
        return aStyle.visible;
    }

    static Float getZoomFrom(ShapeStyle aStyle) {
        return aStyle.zoomFrom;
    }

    static Float getZoomTo(ShapeStyle aStyle) {
        return aStyle.zoomTo;
    }

    static Float getStrokeWidth(ShapeStyle aStyle) {
        return aStyle.strokeWidth;
    }

    static String getStrokeColor(ShapeStyle aStyle) {
        return aStyle.strokeColor;
    }

    static Float getStrokeOpacity(ShapeStyle aStyle) {
        return aStyle.strokeOpacity;
    }

    static String getFillColor(ShapeStyle aStyle) {
        return aStyle.fillColor;
    }

    static Float getFillOpacity(ShapeStyle aStyle) {
        return aStyle.fillOpacity;
    }


    //- Setters

    static void setVisible(ShapeStyle aStyle, Boolean aBoolean) {
        // The static setters accept null, which puts the field back to unset, and build uses that
        // to copy unset builder fields through.
        aStyle.visible = aBoolean;
    }

    static void setZoomFrom(ShapeStyle aStyle, Float aLevel) {
        aStyle.zoomFrom = aLevel;
    }

    static void setZoomTo(ShapeStyle aStyle, Float aLevel) {
        aStyle.zoomTo = aLevel;
    }

    static void setStrokeWidth(ShapeStyle aStyle, Float aWidth) {
        aStyle.strokeWidth = aWidth;
    }

    static void setStrokeColor(ShapeStyle aStyle, String aColor) {
        aStyle.strokeColor = aColor;
    }

    static void setStrokeOpacity(ShapeStyle aStyle, Float anOpacity) {
        aStyle.strokeOpacity = anOpacity;
    }

    static void setFillColor(ShapeStyle aStyle, String aColor) {
        aStyle.fillColor = aColor;
    }

    static void setFillOpacity(ShapeStyle aStyle, Float anOpacity) {
        aStyle.fillOpacity = anOpacity;
    }


    //- Builder

    static class Builder {

        //- Members

        private Boolean visible;
        private Float zoomFrom;
        private Float zoomTo;
        private Float strokeWidth;
        private String strokeColor;
        private Float strokeOpacity;
        private String fillColor;
        private Float fillOpacity;


        //- Public API

        Builder() {
        }

        /**
         * Builder setters take primitives, so they can only give a field a value, never clear it,
         * and each returns the builder for chaining.
         */
        Builder setVisible(boolean aBoolean) {
            visible = aBoolean;
            return this;
        }

        Builder setStrokeColor(String aColor) {
            strokeColor = aColor;
            return this;
        }

        Builder setStrokeWidth(float aWidth) {
            strokeWidth = aWidth;
            return this;
        }

        Builder setZoomFrom(float aZoomLevel) {
            zoomFrom = aZoomLevel;
            return this;
        }

        Builder setZoomTo(float aZoomLevel) {
            zoomTo = aZoomLevel;
            return this;
        }


        //- Package API

        Builder(ShapeStyle aStyle) {
            // Copies all eight fields, including nulls, so a builder made from a partial style
            // stays partial.
            visible = ShapeStyle.getVisible(aStyle);
            zoomFrom = ShapeStyle.getZoomFrom(aStyle);
            zoomTo = ShapeStyle.getZoomTo(aStyle);
            strokeWidth = ShapeStyle.getStrokeWidth(aStyle);
            strokeColor = ShapeStyle.getStrokeColor(aStyle);
            strokeOpacity = ShapeStyle.getStrokeOpacity(aStyle);
            fillColor = ShapeStyle.getFillColor(aStyle);
            fillOpacity = ShapeStyle.getFillOpacity(aStyle);
        }

        Builder setFillColor(String aColor) {
            fillColor = aColor;
            return this;
        }

        Builder setStrokeOpacity(float anOpacity) {
            strokeOpacity = anOpacity;
            return this;
        }

        Builder setFillOpacity(float anOpacity) {
            fillOpacity = anOpacity;
            return this;
        }

        /**
         * Merges the provided {@link ShapeStyle} object in this builder. Values will be extracted from the provided object and only values that were actually set will be merged.
         *
         * @param aShapeStyle a ShapeStyle object to merge with this ShapeStyle.Builder
         * @return the ShapeStyle.Builder
         */
        public Builder mergeFrom(ShapeStyle aShapeStyle) {
            // For example, a builder with strokeWidth 2 merged with a style whose strokeWidth is
            // null and whose fillColor is set keeps width 2 and takes the new fill color.
            Boolean visibleVal = ShapeStyle.getVisible(aShapeStyle);
            if (visibleVal != null) {
                visible = visibleVal;
            }

            Float zoomFromVal = ShapeStyle.getZoomFrom(aShapeStyle);
            if (zoomFromVal != null) {
                zoomFrom = zoomFromVal;
            }

            Float zoomToVal = ShapeStyle.getZoomTo(aShapeStyle);
            if (zoomToVal != null) {
                zoomTo = zoomToVal;
            }

            Float strokeWidthVal = ShapeStyle.getStrokeWidth(aShapeStyle);
            if (strokeWidthVal != null) {
                strokeWidth = strokeWidthVal;
            }

            String strokeColorVal = ShapeStyle.getStrokeColor(aShapeStyle);
            if (strokeColorVal != null) {
                strokeColor = strokeColorVal;
            }

            Float strokeOpacityVal = ShapeStyle.getStrokeOpacity(aShapeStyle);
            if (strokeOpacityVal != null) {
                strokeOpacity = strokeOpacityVal;
            }

            String fillColorVal = ShapeStyle.getFillColor(aShapeStyle);
            if (fillColorVal != null) {
                fillColor = fillColorVal;
            }

            Float fillOpacityVal = ShapeStyle.getFillOpacity(aShapeStyle);
            if (fillOpacityVal != null) {
                fillOpacity = fillOpacityVal;
            }

            return this;
        }


        //- Package API

        ShapeStyle build() {
            // Each call returns a new instance from the builder's current values, so the builder
            // can be changed and built again without affecting earlier results.
            ShapeStyle shapeStyle = new ShapeStyle();
            ShapeStyle.setVisible(shapeStyle, visible);
            ShapeStyle.setZoomFrom(shapeStyle, zoomFrom);
            ShapeStyle.setZoomTo(shapeStyle, zoomTo);
            ShapeStyle.setStrokeWidth(shapeStyle, strokeWidth);
            ShapeStyle.setStrokeColor(shapeStyle, strokeColor);
            ShapeStyle.setStrokeOpacity(shapeStyle, strokeOpacity);
            ShapeStyle.setFillColor(shapeStyle, fillColor);
            ShapeStyle.setFillOpacity(shapeStyle, fillOpacity);
            return shapeStyle;
        }
    }


}
