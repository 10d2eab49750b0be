/*
 * Converts density-independent sizes to pixels using a single screen density held in a static
 * field shared across the process. Each constructor call with resources, and each refreshDensity
 * call, overwrites that value; until one of them runs, it is 1.
 */
package com.quadarix.core;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

final class DisplayScale {
    final Context context;
    final Resources resources;

    private static float density =1;



    /**
     * The cast truncates toward zero: density 1.5 and 15 dp give 22.5, which is returned as 22.
     */
    static int toDensityPixels(int dp) {
        return (int)(density * dp);
    }
    static float getDensity() {
        return density;
    }

    void refreshDensity() {
        density = resources.getDisplayMetrics().density;
    }

    public DisplayScale(Context context) {
        this.context = context;
        this.resources = context.getResources();

        if(resources != null) {
            DisplayMetrics m = getDisplayMetrics();
            density = m.density;
        }
    }

    final DisplayMetrics getDisplayMetrics() {
        return resources.getDisplayMetrics();
    }
}
