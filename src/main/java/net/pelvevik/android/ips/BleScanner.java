/*
 * Runs a Bluetooth LE scan for configured beacons and turns each matching advertisement into an
 * observation. setConfig builds scan filters from a Device's transmitter ids (manufacturer data
 * holding a UUID) and receiver ids (service data under a fixed service UUID). start should follow
 * it, since with no filters start records a failure instead of scanning. Each result goes through
 * onScanResult, which parses a beacon id with BeaconBytes, updates the ObservationStore and hands
 * a sequenced EventData to the StepTracker. The failed flag links start to restart, and
 * BluetoothStateReceiver reads and writes the scanning, reenableBluetooth and adapter fields.
 */
package net.pelvevik.android.ips;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.ParcelUuid;
import android.util.Log;

import app.service.ClockSync;

import events.EventBus;
import events.EventType;

import model.Device;
import model.EventData;

import util.StringCipher;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

final class BleScanner {

	/**
	 * Service UUID under which receiver service data is matched in filters and looked up in scan
	 * records; resolved once when the class loads.
	 */
	private static final ParcelUuid serviceUuid = ParcelUuid.fromString(StepTracker.unmaskText(""));

	private final EventBus reporter;
	private final Context context;
	private final ObservationStore collector;
	private final StepTracker listener;
	/**
	 * Created during field initialisation, before the constructor body runs; the receiver only
	 * stores this reference, so the still-unset fields are not read at that point.
	 */
	private final BroadcastReceiver stateReceiver = createStateReceiver();
	private final ClockSync timeSource;

	private long lastScanTime;

	/**
	 * Replaced as a whole by applyConfig and passed to startScan; an empty list makes start skip
	 * scanning.
	 */
	private List scanFilters = new ArrayList();

	/**
	 * Package-private so BluetoothStateReceiver can read these flags, clear reenableBluetooth and
	 * call enable on adapter; adapter stays null until start finds filters.
	 */
	BluetoothAdapter adapter;
	boolean scanning = false;
	boolean reenableBluetooth = false;

	private ScanCallback scanCallback;

	/**
	 * Stamped on each EventData, then advanced; incrementSequence wraps it from Integer.MAX_VALUE
	 * back to 0 instead of overflowing.
	 */
	private int sequence = 0;
	/**
	 * True when the last start did not begin a scan; restart acts only while it is set.
	 */
	private boolean failed = false;

	public BleScanner(Context context, ClockSync timeSource, ObservationStore collector, EventBus reporter,
					  StepTracker listener) {

		this.context = context;
		this.timeSource = timeSource;
		this.collector = collector;
		this.reporter = reporter;
		this.listener = listener;
	}

	/**
	 * Matches service data whose byte 0 is zero and whose bytes 2 to 11 equal the 10 bytes decoded
	 * from the hex id; byte 1 keeps mask 0 and is ignored. An id shorter than 20 hex digits makes
	 * the copy loop throw, and applyConfig catches that.
	 */
	private ScanFilter buildServiceDataFilter(String serviceData) {

		final ScanFilter.Builder filterBuilder = new ScanFilter.Builder();

		ByteBuffer serviceDataBytes = ByteBuffer.allocate(12);
		ByteBuffer serviceDataMaskBytes = ByteBuffer.allocate(12);

		byte[] serviceDataHexBytes = BeaconBytes.fromHex(serviceData);

		serviceDataBytes.put(0, (byte)0);

		for (int i = 2; i <= 11; i++) {
			serviceDataBytes.put(i, serviceDataHexBytes[i - 2]);
		}


		serviceDataMaskBytes.put(0, (byte)0xFF);

		for (int i = 2; i <= 11; i++) {
			serviceDataMaskBytes.put(i, (byte) 0xFF);
		}

		filterBuilder.setServiceData(serviceUuid, serviceDataBytes.array(), serviceDataMaskBytes.array());

		return filterBuilder.build();
	}

	/**
	 * Matches manufacturer id 76 with data starting 0x02 0x15 followed by the 16 UUID bytes, most
	 * significant first. The 5 bytes after the UUID in the 23-byte buffers keep mask 0, so any
	 * major, minor or trailing value matches.
	 */
	private ScanFilter buildManufacturerFilter(String uuid) {

		final ScanFilter.Builder filterBuilder = new ScanFilter.Builder();

		ByteBuffer manufacturerDataBytes = ByteBuffer.allocate(23);
		ByteBuffer manufacturerDataMaskBytes = ByteBuffer.allocate(23);

		byte[] uuidbytes = BeaconBytes.uuidToBytes(java.util.UUID.fromString(uuid));

		manufacturerDataBytes.put(0, (byte) 0x02);
		manufacturerDataBytes.put(1, (byte) 0x15);

		for (int i = 2; i <= 17; i++) {
			manufacturerDataBytes.put(i, uuidbytes[i - 2]);
		}

		// Relative puts fill mask positions 0 to 17, covering the two prefix bytes and the UUID.
		for (int i = 0; i <= 17; i++) {
			manufacturerDataMaskBytes.put((byte) 0xFF);
		}

		filterBuilder.setManufacturerData(76, manufacturerDataBytes.array(), manufacturerDataMaskBytes.array());

		return filterBuilder.build();
	}

	private boolean hasFilters() {

		return scanFilters != null
				&& !scanFilters.isEmpty();
	}

	/**
	 * Asks the platform to report every matching advertisement, with aggressive matching and the
	 * largest match count.
	 */
	private ScanSettings buildScanSettings() {

		final ScanSettings.Builder settingsBuilder = new ScanSettings.Builder();
		settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
		settingsBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
				.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
				.setNumOfMatches(ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT);

		return settingsBuilder.build();
	}

	private ScanCallback createScanCallback() {

		return new BleScanCallback(this);
	}

	private BroadcastReceiver createStateReceiver() {

		return new BluetoothStateReceiver(this);
	}

	/**
	 * Service data under serviceUuid takes precedence; otherwise the raw record is parsed with
	 * parseIBeacon. Either branch gives the listener an EventData carrying the current sequence,
	 * then advances it.
	 */
	final void onScanResult(ScanResult result) {

		if (result != null && result.getScanRecord() != null) {

			// Holds the wall-clock time of the latest result, read back through getLocation; it is
			// set even when neither branch yields a beacon id.
			collector.setTimeOffset(System.currentTimeMillis());

			// receivedAt is the radio timestamp converted by ClockSync; postedAt is ClockSync's
			// time when the result is handled.
			final long receivedAt = timeSource.convertNanosToTime(result.getTimestampNanos());
			final long postedAt = timeSource.currentTime();

			String beaconId;
			if (result.getScanRecord().getServiceData(serviceUuid) != null) {

				beaconId = BeaconBytes.parseServiceData(result.getScanRecord().getServiceData(serviceUuid));
				if (beaconId != null) {

					collector.recordLastSeen(beaconId, receivedAt);
					EventData event = new EventData(beaconId, receivedAt, postedAt, result.getRssi(), sequence);
					incrementSequence();
					listener.onSensorBatch(event);
				}

			} else {

				beaconId = BeaconBytes.parseIBeacon(result.getScanRecord().getBytes());
				// Runs for every record without service data, even unparseable ones; recordRawScan
				// parses again, records nothing on null, and updates last-seen itself, so this
				// branch does not call recordLastSeen.
				collector.recordRawScan(result.getScanRecord().getBytes(), receivedAt);
				if (beaconId != null) {

					EventData event = new EventData(beaconId, receivedAt, postedAt, result.getRssi(), sequence);
					incrementSequence();
					listener.onSensorBatch(event);
				}
			}
		}
		// Posted for every callback, including a null result or a record with no beacon id.
		reporter.post(EventType.BT_OBS);
	}

	private void incrementSequence() {

		if (sequence == Integer.MAX_VALUE) sequence = 0;
		else sequence += 1;
	}

	/**
	 * Builds the new list aside and assigns it at the end, skipping empty ids. Transmitter ids
	 * must be UUID strings, since UUID.fromString throws otherwise; a receiver id that fails to
	 * build is logged and left out.
	 */
	private void applyConfig(Device device) {

		List tempFilters = new ArrayList();

		if (device.getTransmitterIds() != null) {
			for (String filter : device.getTransmitterIds()) {
				if (!"".equals(filter))
					tempFilters.add(buildManufacturerFilter(filter));
			}
		}
		if (device.getReceiverIds() != null) {
			for (String filter : device.getReceiverIds()) {
				if (!"".equals(filter)) {
					try {
						tempFilters.add(buildServiceDataFilter(filter));
					} catch (Exception e) {
						Log.e(StepTracker.unmaskText(""),
								StringCipher.decode(""), e);
					}
				}
			}
		}
		scanFilters = tempFilters;
	}

	/**
	 * Returns true on failure, when the adapter is disabled or startScan throws, and false when
	 * startScan returns normally; start stores this in failed.
	 */
	private boolean startScanning() {

		lastScanTime = System.currentTimeMillis();
		if (adapter.isEnabled()) {
			try {
				adapter.getBluetoothLeScanner().startScan(scanFilters, buildScanSettings(), scanCallback);
			} catch (Exception e) {
				return true;
			}
			return false;
		}
		return true;
	}

	/**
	 * The null check covers shutdown running before start has obtained an adapter.
	 */
	private void stopScanning() {

		if (adapter != null && adapter.isEnabled())
			adapter.getBluetoothLeScanner().stopScan(scanCallback);
	}

	/**
	 * Clears scanning first so BluetoothStateReceiver will not restart the scan.
	 */
	public void shutdown() {

		scanning = false;
		try {
			// unregisterReceiver throws IllegalArgumentException when the receiver was never
			// registered, as after a start that found no filters; that case is ignored.
			context.unregisterReceiver(stateReceiver);
		} catch (IllegalArgumentException e) {
			StepTracker.unmaskText("");
			StringCipher.decode("");
		}
		stopScanning();
	}

	/**
	 * New filters only take effect at the next start; IpsProvider.onUpdate restarts the scanner
	 * itself for local updates.
	 */
	public void setConfig(Device device) {

		applyConfig(device);
	}

	public void start() {

		// Set even without filters, so a later Bluetooth-on broadcast still triggers shutdown and
		// start.
		scanning = true;
		if (hasFilters()) {
			adapter = ((BluetoothManager)context.getApplicationContext().getSystemService(StepTracker.unmaskText(""))).getAdapter();
			IntentFilter filter = new IntentFilter(StringCipher.decode(""));
			context.registerReceiver(stateReceiver, filter);
			// A new callback per start; stopScanning must pass this same object to stop the scan
			// it began.
			scanCallback = createScanCallback();
			failed = startScanning();
		} else {
			// Without filters nothing is registered or scanned; failed is set so restart will try
			// again, for example after setConfig supplies ids.
			StepTracker.unmaskText("");
			StringCipher.decode("");
			failed = true;
		}
	}

	/**
	 * Acts only after a failed start; failed is cleared first, and start sets it again if this
	 * attempt also fails.
	 */
	public void restart() {
		if (failed) {
			failed = false;
			shutdown();
			start();
		}
	}
}
