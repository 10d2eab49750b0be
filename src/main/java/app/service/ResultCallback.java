/*
 * Receives a completed Measurement through onMeasurement.
 */
package app.service;

public interface ResultCallback {

    void onMeasurement(Measurement measurement);
}
