package com.quadarix.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

final class BitmapUtils {

    /**
     * Returns null when no context is available yet.
     */
    static Bitmap createBitmapFromResource(
            final int resourceId,
            final int color,
            int width, int height,
            boolean retina,
            boolean keepAspect) {

        Context ctx = QuadaRix.getContextOrNull();

        if(ctx == null){
            return null;
        }

        // mutate() keeps the tint below from changing other drawables loaded from the same
        // resource.
        Drawable im = ResourcesCompat.getDrawable(ctx.getResources(), resourceId, ctx.getTheme()).mutate();
        return drawableToBitmap(im, color, width, height, keepAspect);
    }

    /**
     * @param keepAspect If TRUE, the resulting bitmap will be resized based on the
     * original drawables aspect ratio.
     */
    static Bitmap drawableToBitmap(Drawable inputDrawable, int color, int width, int height, boolean keepAspect){
        if (inputDrawable == null) {
            return null;
        }

        // A color of 0 means no tint, so fully transparent black cannot be applied.
        if (color != 0) {
            DrawableCompat.setTint(inputDrawable, color);
        }

        if (keepAspect) {
            int bmOriginalWidth = inputDrawable.getIntrinsicWidth();
            int bmOriginalHeight = inputDrawable.getIntrinsicHeight();

            int diffWidth = width - bmOriginalWidth;
            int diffHeight = height - bmOriginalHeight;

            // Compares halved growth per axis. The axis that grows less keeps its requested size,
            // and the other is derived from the intrinsic aspect ratio. Example: intrinsic 100x50
            // asked for 200x200 gives 50 < 75, so height becomes 0.5*200 = 100, i.e. 200x100.
            if ((diffWidth >> 1) < (diffHeight >> 1)) {
                float factor = bmOriginalHeight / (bmOriginalWidth * 1.0f);
                height = (int) (factor * width);
            } else {
                float factor = bmOriginalWidth / (bmOriginalHeight * 1.0f);
                width = (int) (factor * height);
            }
        }

        // createBitmap throws IllegalArgumentException unless both width and height are positive.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable is stretched to fill the whole bitmap.
        inputDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        inputDrawable.draw(canvas);

        return bitmap;
    }

    /**
     * Scales the bitmap to the desired size (w, h).
     * @param originalBitmap The bitmap.
     * @param originalWidth The original width of the bitmap.
     * @param originalHeight The original height of the bitmap.
     * @param desiredWidth The width to resize to.
     * @param desiredHeight The height the resize to.
     * @param keepAspectRatio A flag indicating whether to keep the aspect ratio of the original bitmap.
     *                        If TRUE, one desired dimension is derived from the other using that ratio.
     * @return The scaled bitmap.
     */
    static Bitmap scaleBitmap(Bitmap originalBitmap, int originalWidth, int originalHeight, int desiredWidth, int desiredHeight, boolean keepAspectRatio) {
        // The original object is returned unchanged when no resize happens.
        Bitmap result = originalBitmap;

        // Differences within 2 px on both axes skip scaling, e.g. 100x100 to 102x98.
        int diffWidth = desiredWidth - originalWidth;
        int diffHeight = desiredHeight - originalHeight;

        // There is no point in resizing if the diff is insufficient.
        boolean needResize = (diffWidth > 2 || diffWidth < -2 || diffHeight > 2 || diffHeight < -2);

        // No point in resizing if the desired size is the size of the original bitmap.
        if (needResize && (desiredWidth != originalWidth || desiredHeight != originalHeight)) {
            if (keepAspectRatio) {
                // When halved diffs are equal, both desired sizes are used as given even if the
                // ratio changes. Example: 100x50 to 60x10 gives -20 on each axis, so 60x10.
                if ((diffWidth >> 1) != (diffHeight >> 1)) {
                    if ((diffWidth >> 1) < (diffHeight >> 1)) {
                        float factor = originalHeight * 1.0f / originalWidth;
                        desiredHeight = (int) (desiredWidth * factor);
                    } else {
                        float factor = originalWidth * 1.0f / originalHeight;
                        desiredWidth = (int) (desiredHeight * factor);
                    }
                }
            }

            // Produces a new filtered bitmap and leaves the original as it is.
            result = Bitmap.createScaledBitmap(originalBitmap, desiredWidth, desiredHeight, true);
        }

        return result;
    }

}
