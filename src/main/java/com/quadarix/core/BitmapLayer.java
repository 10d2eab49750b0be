/*
 * Holds one image for a layer, either as a ready bitmap with an alignment or as an icon key with
 * an anchor point. A layer built from a key fetches its bitmap from BitmapCache on the first
 * getBitmap call and keeps it for later calls.
 */
package com.quadarix.core;

import android.graphics.Bitmap;
import android.graphics.PointF;

class BitmapLayer {

    private String iconKey = "";
    private Bitmap bitmap;
    private PointF anchor;
    private MPAlign align;

    public BitmapLayer(Bitmap image, MPAlign align) {
        bitmap = image;
        this.align = align;
    }

    MPAlign getAlign() {
        return align;
    }

    Bitmap getBitmap() {
        Bitmap img = bitmap;
        if (img == null) {
            img = BitmapCache.getInstance().getBitmapOrDefault(iconKey).first;
        }

        bitmap = img;
        return img;
    }

    public BitmapLayer(String icon, PointF anchor) {
        this.iconKey = icon;
        this.anchor = anchor;
    }

    PointF getAnchor() {
        return anchor;
    }

    boolean hasAlign() {
        return align != null;
    }

    boolean hasAnchor() {
        return anchor != null;
    }
}
