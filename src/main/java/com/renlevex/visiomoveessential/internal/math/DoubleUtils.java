package com.renlevex.visiomoveessential.internal.math;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Comparing and rounding doubles.
 */
public final class DoubleUtils {
    private DoubleUtils() {
    }

    /**
     * Returns true when {@code a} and {@code b} differ by at most {@code epsilon}.
     */
    public static boolean nearlyEquals(double a, double b, double epsilon) {
        return a == b || Math.abs(a - b) <= epsilon;
    }

    /**
     * Rounds {@code value} half up to {@code places} decimal places, so 2.675 gives 2.68.
     */
    public static double round(double value, int places) {
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }
}
