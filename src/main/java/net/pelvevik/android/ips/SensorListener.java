/*
 * Routes sensor events for a StepCounter: rotation-vector events replace owner.sensorValues, and
 * accelerometer events go to owner.sensorHub on owner's executor together with those values. Each
 * handled type posts its own event type on owner.dispatcher.
 */
package net.pelvevik.android.ips;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import events.EventType;

final class SensorListener implements SensorEventListener {

	final StepCounter owner;

	SensorListener(StepCounter owner) {
		this.owner = owner;
	}

	private void dispatchSample(SensorEvent event) {

		owner.sensorHub.processSample(event.timestamp, event.values, owner.sensorValues);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {

		if (event != null && event.sensor != null) {

			switch (event.sensor.getType()) {

				case Sensor.TYPE_GAME_ROTATION_VECTOR:

					owner.sensorValues = event.values;
					owner.dispatcher.post(EventType.ROTATION_VECTOR);
					break;

				case Sensor.TYPE_ACCELEROMETER:

					// Accelerometer samples before the first rotation vector are dropped; the
					// queued task reads sensorValues when it runs, not when it is submitted.
					if (owner.sensorValues != null) {

						owner.executor.submit(() -> dispatchSample(event));
						owner.dispatcher.post(EventType.ACCELEROMETER);
					}
					break;

				default:
					break;
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) { }
}
