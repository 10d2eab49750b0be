/*
 * Provides static helpers that format coordinates, colors and ids, check for empty collections and
 * detect large-screen layouts.
 */
package com.quadarix.core;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Collection;
import java.util.Locale;

class FormatUtils {
    public static String formatLatLng(final double lat, final double lng) {
        // Locale.ROOT keeps the decimal separator a dot whatever the device locale, so 55.5 and
        // 12.25 become "55.50000000,12.25000000".
        return String.format(Locale.ROOT, "%.8f,%.8f", lat, lng);
    }

    public static String formatCoordinate(final double coordFloat) {
        return String.format(Locale.ROOT, "%.8f", coordFloat);
    }

    static String toHexColor(final int color) {
        // The mask drops the alpha byte: 0xFF336699 becomes "#336699".
        return String.format("#%06X", 0xFFFFFF & color);
    }

    static int sequence = 0;
    static String createRandomId() {

        // The id is System.nanoTime written in uppercase hex and zero-padded to 24 digits.
        return String.format("%024X", System.nanoTime());
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    static boolean isTabletLayout(Context context) {
        // Any screen size class at or above large, including xlarge, counts as a tablet.
        return (context.getResources().getConfiguration().screenLayout &  Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
