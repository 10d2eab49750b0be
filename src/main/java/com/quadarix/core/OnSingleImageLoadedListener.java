/*
 * Gets one Bitmap and an error; MPImageProviderInterface.loadImageAsync reports through it.
 */
package com.quadarix.core;

import android.graphics.Bitmap;

import com.quadarix.core.errors.MIError;

public interface OnSingleImageLoadedListener {

    void onResult(Bitmap bitmap, MIError error);
}
