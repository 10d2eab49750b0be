/*
 * Fluent options for a tile overlay passed to MPIMapProvider.addTileOverlay: the tile provider,
 * z-index, transparency, fade-in and visibility. Each setter returns this for chaining.
 */
package com.quadarix.core.models;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.*;

public class MPTileOverlayOptions {
    private com.quadarix.core.MPTileProvider tileProvider;
    private float zIndex;
    private float transparency;
    /**
     * Fade-in and visibility default to true, while z-index and transparency start at 0 and the
     * tile provider starts as null.
     */
    private boolean fadeIn = true;
    private boolean visible = true;

    public MPTileOverlayOptions setTileProvider(com.quadarix.core.MPTileProvider tileProvider) { this.tileProvider = tileProvider; return this; }

    public MPTileOverlayOptions setZIndex(float zIndex) { this.zIndex = zIndex; return this; }

    public MPTileOverlayOptions setFadeIn(boolean fadeIn) { this.fadeIn = fadeIn; return this; }

    public MPTileOverlayOptions setTransparency(float transparency) { this.transparency = transparency; return this; }

    public MPTileOverlayOptions setVisible(boolean visible) { this.visible = visible; return this; }

    public com.quadarix.core.MPTileProvider getTileProvider() { return tileProvider; }

    public float getZIndex() { return zIndex; }

    public float getTransparency() { return transparency; }

    public boolean getFadeIn() { return fadeIn; }

    public boolean isVisible() { return visible; }
}
