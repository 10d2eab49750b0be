package com.quadarix.core;

import android.graphics.Bitmap;

import java.util.UUID;

/**
 * ImageViewModel is used for displaying an Image on the map
 */
class ImageViewModel extends MPViewModel {
    ImageViewModel(MPPoint anchor, Bitmap image) {
        // A random id keeps two images at the same anchor distinct. The anchor also serves as the
        // geometry.
        this.mId = UUID.randomUUID().toString();
        this.mSource = "MIGeoJson";
        this.mImage = image;
        this.mAnchor = anchor;
        this.propertyData = new MPViewPropertyData(new LocationData());
        this.propertyData.hasMarkerFlag = true;
        this.geometry = anchor;
    }
}
