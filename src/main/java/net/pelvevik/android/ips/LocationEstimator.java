/*
 * Turns beacon observations and step values into position readings through a CWrapper instance
 * addressed by its handle. setBeacons must run before addObservation can forward anything, since
 * observations are matched by beacon id against that set and unknown ids return false. estimate
 * passes the current time to d, times that call, and wraps the results in a MeasurementBuilder
 * with a running count. close passes the handle to g, and IpsProvider drops the estimator
 * afterwards.
 */
package net.pelvevik.android.ips;

import android.os.SystemClock;

import app.service.ClockSync;
import app.service.MeasurementBuilder;

import model.Beacon;
import model.BeaconBatch;
import model.EventData;
import model.StepEvent;

import util.StringCipher;

import java.util.HashMap;
import java.util.Map;

final class LocationEstimator {

	private final Map entriesById= new HashMap();
	private final CWrapper calculator;
	private final ClockSync clock;
	private int estimateCount = 0;

	public LocationEstimator(ClockSync clock, Double calibrationOffset) throws CalculationException {
		this.clock = clock;
		// A null offset means no device settings yet, so -40.0 is used instead.
		double offset = (calibrationOffset == null) ? -40.0 : calibrationOffset;
		this.calculator = new CWrapper(offset);
	}

	private void incrementCount() {

		if (estimateCount == Integer.MAX_VALUE) estimateCount = 0;
		else estimateCount += 1;
	}

	public MeasurementBuilder estimate() {

		final long timestamp = clock.currentTime();
		// Elapsed milliseconds around the call to d go into the reading as its execution time.
		final long startExecution = SystemClock.elapsedRealtime();

		calculator.d(calculator.getHandle(), timestamp);

		final long endExecution = SystemClock.elapsedRealtime();

		final String currentLevel = calculator.h(calculator.getHandle());
		final int floor = calculator.i(calculator.getHandle());

		// No reading when the level string equals the decoded marker, ignoring case, or the floor
		// is 0; the count advances only for returned readings and wraps to 0 after
		// Integer.MAX_VALUE.
		if (StringCipher.decode("").equalsIgnoreCase(currentLevel) || floor == 0) return null;
		else {
			final MeasurementBuilder reading = new MeasurementBuilder(timestamp, calculator.e(calculator.getHandle()),
					calculator.f(calculator.getHandle()), currentLevel, floor, endExecution - startExecution,
					estimateCount, StepTracker.unmaskText(""));

			incrementCount();
			return reading;
		}
	}
	
	public void close() {

		calculator.g(calculator.getHandle());
	}

	public boolean addObservation(EventData observation) {

		Beacon beacon = (Beacon) entriesById.get(observation.getBeaconId());
		if (beacon != null) {
			calculator.b(calculator.getHandle(), beacon.getDeviceId(), beacon.getServiceId(),
					observation.getTimestamp(), observation.getRssi());
			return true;
		} else {
			return false;
		}
	}

	public void setCalibration(StepEvent observation) {

		if (observation.getValue() != null) {
			calculator.c(calculator.getHandle(), observation.getTimestamp(), observation.getValue());
		}
	}

	public void setBeacons(BeaconBatch entries) {

		// Replaces the whole set; an id that appears twice keeps its last entry.
		entriesById.clear();
		for (Beacon entry : entries.getBeacons()) entriesById.put(entry.getId(), entry);
	}
}
