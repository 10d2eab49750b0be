package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a nullable wrapper, and null means the field is not set. Builder.merge relies on
 * this to overlay partial styles.
 */
class ShapeStyle2
{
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

    ShapeStyle2()
    {}

    /**
     * Every field is set, so this style works as a complete base for merge.
     */
    static ShapeStyle2 createDefault()
    {
        ShapeStyle2 ret = new ShapeStyle2();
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

    static Boolean readVisible( ShapeStyle2 source )
    {
        return source.visible;
    }

    static String readColor( ShapeStyle2 source )
    {
        return source.color;
    }

    static Float readHeight( ShapeStyle2 source )
    {
        return source.height;
    }

    static Float readZoomFrom( ShapeStyle2 source )
    {
        return source.zoomFrom;
    }

    static Float readZoomTo( ShapeStyle2 source )
    {
        return source.zoomTo;
    }

    static void writeVisible( ShapeStyle2 target, Boolean value )
    {
        target.visible = value;
    }

    static void writeColor( ShapeStyle2 target, String value )
    {
        target.color = value;
    }

    static void writeHeight( ShapeStyle2 target, Float value )
    {
        target.height = value;
    }

    static void writeZoomFrom( ShapeStyle2 target, Float value )
    {
        target.zoomFrom = value;
    }

    static void writeZoomTo( ShapeStyle2 target, Float value )
    {
        target.zoomTo = value;
    }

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
         * The primitive setters box their values, so no setter can clear a field back to null.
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
         * Copies every field, nulls included.
         */
        Builder(ShapeStyle2 copyFrom) {
            this.visible = ShapeStyle2.readVisible(copyFrom);
            this.color = ShapeStyle2.readColor(copyFrom);
            this.height = ShapeStyle2.readHeight(copyFrom);
            this.zoomFrom = ShapeStyle2.readZoomFrom(copyFrom);
            this.zoomTo = ShapeStyle2.readZoomTo(copyFrom);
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
         * Only the non-null fields of delta overwrite. With base zoomFrom 16 and a delta of color
         * "#ffffff" and zoomFrom null, the color changes and zoomFrom stays 16. delta must not be
         * null.
         */
        public Builder merge( ShapeStyle2 delta )
        {
            Boolean tVisible = ShapeStyle2.readVisible( delta );
            if ( tVisible != null )
            {
                this.visible = tVisible;
            }

            String tColor = ShapeStyle2.readColor( delta );
            if ( tColor != null )
            {
                this.color = tColor;
            }

            Float tHeight = ShapeStyle2.readHeight( delta );
            if ( tHeight != null )
            {
                this.height = tHeight;
            }

            Float tZoomFrom = ShapeStyle2.readZoomFrom( delta );
            if ( tZoomFrom != null )
            {
                this.zoomFrom = tZoomFrom;
            }

            Float tZoomTo = ShapeStyle2.readZoomTo( delta );
            if ( tZoomTo != null )
            {
                this.zoomTo = tZoomTo;
            }

            return this;
        }

        /**
         * Fields never set stay null, and no defaults are filled in.
         */
        ShapeStyle2 build()
        {
            ShapeStyle2 ret = new ShapeStyle2();

            ShapeStyle2.writeVisible( ret, visible );
            ShapeStyle2.writeColor(ret, color);
            ShapeStyle2.writeHeight(ret, height);
            ShapeStyle2.writeZoomFrom(ret, zoomFrom);
            ShapeStyle2.writeZoomTo(ret, zoomTo);

            return ret;
        }
    }
}
