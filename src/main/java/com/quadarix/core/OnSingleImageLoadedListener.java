package com.quadarix.core;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.*;
import android.graphics.Bitmap;

public interface OnSingleImageLoadedListener {
    void onImageReady(String url, Bitmap bitmap, MIError error);
}
