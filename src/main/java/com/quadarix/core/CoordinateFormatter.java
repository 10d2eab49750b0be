package com.quadarix.core;

import java.math.BigDecimal;

/**
 * Writes a coordinate for a URL: plain decimal digits, the same in every locale.
 */
final class CoordinateFormatter {

    private CoordinateFormatter() { }

    static String format(double value) {
        return BigDecimal.valueOf(value).toPlainString();
    }
}
