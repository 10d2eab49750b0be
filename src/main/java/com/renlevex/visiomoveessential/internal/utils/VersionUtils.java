package com.renlevex.visiomoveessential.internal.utils;

import java.math.BigInteger;

/**
 * Comparing dotted version strings such as "1.10.2".
 */
public final class VersionUtils {
    private VersionUtils() {
    }

    /**
     * Compares two versions part by part, numerically where both parts are numbers; a missing part
     * counts as 0, so "1.2" equals "1.2.0".
     *
     * @return -1 when {@code a} is older than {@code b}, 0 when equal, 1 when newer.
     */
    public static int compare(String a, String b) {
        String[] partsA = a.split("\\.");
        String[] partsB = b.split("\\.");
        for (int i = 0; i < Math.max(partsA.length, partsB.length); i++) {
            String partA = i < partsA.length ? partsA[i] : "0";
            String partB = i < partsB.length ? partsB[i] : "0";
            int order = partA.matches("\\d+") && partB.matches("\\d+")
                    ? new BigInteger(partA).compareTo(new BigInteger(partB))
                    : partA.compareTo(partB);
            if (order != 0) {
                return order < 0 ? -1 : 1;
            }
        }
        return 0;
    }
}
