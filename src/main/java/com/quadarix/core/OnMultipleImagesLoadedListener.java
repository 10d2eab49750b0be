/*
 * Gets batch image items keyed by string plus an error; MPImageProviderInterface.loadImagesAsync
 * reports through it.
 */
package com.quadarix.core;

import com.quadarix.core.errors.MIError;

import java.util.HashMap;

public interface OnMultipleImagesLoadedListener {

    void onResult(HashMap<String, MPImageBatchItem> images, MIError error);
}
