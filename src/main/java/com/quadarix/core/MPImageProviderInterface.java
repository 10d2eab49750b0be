/*
 * Loads one image or a batch by URL, reporting through OnSingleImageLoadedListener or
 * OnMultipleImagesLoadedListener, and offers clearCache and terminate.
 */
package com.quadarix.core;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.*;

public interface MPImageProviderInterface {
    void loadImageAsync(String imageUrl, OnSingleImageLoadedListener callback);

    void loadImagesAsync(List<String> imageUrls, OnMultipleImagesLoadedListener callback);

    void clearCache();

    void terminate();
}
