/*
 * A tile image with its width, height and raw bytes.
 */
package com.quadarix.core.models;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.*;

public class MPTile {
    private final int width, height;
    private final byte[] data;

    /**
     * Empty tile with zero size and null data.
     */
    public MPTile() { this(0, 0, null); }

    public MPTile(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public byte[] getData() { return data; }
}
