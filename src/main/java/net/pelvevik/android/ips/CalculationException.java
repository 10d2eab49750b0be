/*
 * Checked exception carrying no data; LocationEstimator's constructor declares it and
 * IpsProvider.start catches it.
 */
package net.pelvevik.android.ips;

final class CalculationException extends Exception {
}
