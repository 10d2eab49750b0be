package com.quadarix.core;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.*;
import android.graphics.Bitmap;

public interface OnMultipleImagesLoadedListener {
    void onImagesReady(Map<String, Bitmap> bitmaps, MIError error);
}
