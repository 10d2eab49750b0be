package com.quadarix.core;

import android.graphics.Bitmap;

import com.quadarix.core.errors.MIError;

/**
 * One image of a batch load: the bitmap, with the HTTP status or the error it came with.
 */
public class MPImageBatchItem {

    private final Bitmap bitmap;
    private final int status;
    private final MIError error;

    MPImageBatchItem(Bitmap bitmap, int status) {
        this.bitmap = bitmap;
        this.status = status;
        this.error = null;
    }

    MPImageBatchItem(Bitmap bitmap, MIError error) {
        this.bitmap = bitmap;
        this.status = 0;
        this.error = error;
    }

    public Bitmap getBitmap() { return bitmap; }

    public int getStatus() { return status; }

    public MIError getError() { return error; }
}
