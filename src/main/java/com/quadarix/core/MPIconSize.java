package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

/**
 * A class that represents the size of an icon to be displayed.
 *
 */
public class MPIconSize
{
    /**
     * Immutable. Width and height are fixed at construction or by deserialization through the
     * aliases.
     */
    @SerializedName( "width" )
    private final int width;
    @SerializedName( "height" )
    private final int height;

    public MPIconSize( int width, int height )
    {
        this.width = width;
        this.height = height;
    }

    /**
     * Get height.
     *
     * @return Value of the field height.
     */
    public int getHeight()
    {
        return height;
    }

    /**
     * Get width.
     *
     * @return Value of the field width.
     */
    public int getWidth()
    {
        return width;
    }

}
