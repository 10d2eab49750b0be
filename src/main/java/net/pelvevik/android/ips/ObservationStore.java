/*
 * Keeps, per beacon id, the latest time it was seen and a record of its transmit power, in
 * concurrent maps that scanner callbacks write and that getLocation or publishResults read as list
 * snapshots. recordRawScan parses raw records itself, while recordLastSeen takes an id already
 * parsed.
 */
package net.pelvevik.android.ips;

import app.service.ClockSync;

import model.EventRecord;
import model.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class ObservationStore {
	private final Map lastSeen = new ConcurrentHashMap();	private final ClockSync clock;

	private long timeOffset;

	private final Map beacons = new ConcurrentHashMap();

	public ObservationStore(ClockSync clock) {

		this.clock = clock;
	}

	/**
	 * Keeps only the newest time: a missing entry counts as 0, so with 1000 stored, 900 is ignored
	 * and 1200 replaces it.
	 */
	private void updateLastSeen(String beaconId, long timestamp) {

		Long currentSeen = (Long) lastSeen.get(beaconId);
		long lastSeenTime = currentSeen == null ? 0 : currentSeen;
		if (timestamp > lastSeenTime) {
			lastSeen.put(beaconId, timestamp);
		}
	}


	private void storeBeacon(byte[] bytes, String beaconId) {

		// readTxPower gives -1 unless the record is 31 or 62 bytes long with byte 30 between 1 and
		// 100, and such records store nothing.
		int power = BeaconBytes.readTxPower(bytes);
		if (power != -1) {
			EventRecord beacon = (EventRecord) beacons.get(beaconId);
			if (beacon == null) beacon = new EventRecord(beaconId);
			beacon.setTxPower(power);
			beacon.setTimestamp(clock.currentTime());
			beacons.put(beaconId, beacon);
		}
	}

	public List snapshotLastSeen() {

		List seen = new ArrayList();
		for (Map.Entry entry : (Set<Map.Entry>) lastSeen.entrySet()) {
			seen.add(new Strings((String) entry.getKey(), (Long) entry.getValue()));
		}
		return seen;
	}

	public void recordLastSeen(String beaconId, long time) {

		if (beaconId != null) {
			updateLastSeen(beaconId, time);
		}
	}

	public long getTimeOffset() {

		return this.timeOffset;
	}

	public List getBeacons() {
		
		// A new list, so callers can iterate it while scans keep updating the map.
		return new ArrayList(beacons.values());
	}

	public void setTimeOffset(long timeOffset) {

		this.timeOffset = timeOffset;
	}

	public void recordRawScan(byte[] bytes, long time) {

		String beaconId = BeaconBytes.parseIBeacon(bytes);
		if (beaconId != null) {
			storeBeacon(bytes, beaconId);
			updateLastSeen(beaconId, time);
		}
	}
}
