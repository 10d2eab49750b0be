package com.renlevex.visiomoveessential.internal.utils;

/**
 * Tolerances for comparing values.
 */
public final class Tolerances {
    /** Largest difference of two coordinates that still counts as equal. */
    public static final double EPSILON = 1e-6;

    private Tolerances() {
    }
}
