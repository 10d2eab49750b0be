package com.quadarix.core;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Draws the marker icon of a cluster of locations.
 */
public interface MPClusterIconAdapter {

    Bitmap getImage(List<MPLocation> locations);
}
