/*
 * Holds the wall drawing settings that Gson reads from JSON, with every field boxed so that a
 * value missing from the source stays null. createDefault supplies a full set of values. Builder
 * makes new instances by copying an existing style, applying setters and overlaying a partial
 * style through merge, where only non-null fields replace current values. Builder moves values in
 * and out of a WallStyle through the static read and write helpers.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

class WallStyle
{
    /**
     * Boxed types let null mean unset, which merge relies on to skip fields.
     */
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
     * Used by Gson and by build; leaves every field null.
     */
    WallStyle()
    {}

    /**
     * Fills all five fields, so the result has no unset values: visible, color #707a89, height 2,
     * zoom range 16 to 99.
     */
    static WallStyle createDefault()
    {
        WallStyle ret = new WallStyle();
        ret.visible = true;
        ret.color = "#707a89";
        ret.height = 2f;
        ret.zoomFrom = 16f;
        ret.zoomTo = 99f;
        return ret;
    }

    String getColor() { return color; }

    Float getHeight() { return height; }

    Float getZoomFrom()
    {
        return zoomFrom;
    }

    Float getZoomTo()
    {
        return zoomTo;
    }

    Boolean getVisible()
    {
        return visible;
    }

    /**
     * Static accessors used by Builder; they return null for unset fields.
     */
    static Boolean readVisible( WallStyle source )
    {
        return source.visible;
    }

    static String readColor( WallStyle source )
    {
        return source.color;
    }

    static Float readHeight( WallStyle source )
    {
        return source.height;
    }

    static Float readZoomFrom( WallStyle source )
    {
        return source.zoomFrom;
    }

    static Float readZoomTo( WallStyle source )
    {
        return source.zoomTo;
    }

    /**
     * Static writers used by build; null values are stored as given.
     */
    static void writeVisible( WallStyle target, Boolean value )
    {
        target.visible = value;
    }

    static void writeColor( WallStyle target, String value )
    {
        target.color = value;
    }

    static void writeHeight( WallStyle target, Float value )
    {
        target.height = value;
    }

    static void writeZoomFrom( WallStyle target, Float value )
    {
        target.zoomFrom = value;
    }

    static void writeZoomTo( WallStyle target, Float value )
    {
        target.zoomTo = value;
    }

    /**
     * A fresh Builder starts with every field null, so building it without setters gives a style
     * whose merge changes nothing.
     */
    static class Builder
    {
        private Boolean visible;
        private String color;
        private Float height;
        private Float zoomFrom;
        private Float zoomTo;

        Builder()
        {}

        /**
         * The setters take primitives, so they can set a field but never clear it to null.
         */
        Builder setVisible(boolean stateVisible)
        {
            this.visible = stateVisible;
            return this;
        }

        Builder setZoomFrom(float beginZoom)
        {
            this.zoomFrom = beginZoom;
            return this;
        }

        Builder setZoomTo(float endZoom)
        {
            this.zoomTo = endZoom;
            return this;
        }

        /**
         * Copies all five fields, nulls included.
         */
        Builder(WallStyle copyFrom) {
            this.visible = WallStyle.readVisible(copyFrom);
            this.color = WallStyle.readColor(copyFrom);
            this.height = WallStyle.readHeight(copyFrom);
            this.zoomFrom = WallStyle.readZoomFrom(copyFrom);
            this.zoomTo = WallStyle.readZoomTo(copyFrom);
        }

        Builder setColor(String stateColor)
        {
            this.color = stateColor;
            return this;
        }

        Builder setHeight(float height)
        {
            this.height = height;
            return this;
        }

        /**
         * Overlays only the non-null fields of delta; merging a style whose sole set field is
         * color "#ff0000" into a default builder changes the color and keeps visible, height and
         * both zooms.
         */
        public Builder merge( WallStyle delta )
        {
            Boolean tVisible = WallStyle.readVisible( delta );
            if ( tVisible != null )
            {
                this.visible = tVisible;
            }

            String tColor = WallStyle.readColor( delta );
            if ( tColor != null )
            {
                this.color = tColor;
            }

            Float tHeight = WallStyle.readHeight( delta );
            if ( tHeight != null )
            {
                this.height = tHeight;
            }

            Float tZoomFrom = WallStyle.readZoomFrom( delta );
            if ( tZoomFrom != null )
            {
                this.zoomFrom = tZoomFrom;
            }

            Float tZoomTo = WallStyle.readZoomTo( delta );
            if ( tZoomTo != null )
            {
                this.zoomTo = tZoomTo;
            }

            return this;
        }

        /**
         * Each call returns a new WallStyle, so later changes to the builder do not affect styles
         * already built.
         */
        WallStyle build()
        {
            WallStyle ret = new WallStyle();

            WallStyle.writeVisible( ret, visible );
            WallStyle.writeColor(ret, color);
            WallStyle.writeHeight(ret, height);
            WallStyle.writeZoomFrom(ret, zoomFrom);
            WallStyle.writeZoomTo(ret, zoomTo);

            return ret;
        }
    }
}
