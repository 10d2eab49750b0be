/*
 * Reacts to Bluetooth adapter state broadcasts for one BleScanner through its package-private
 * fields. When the adapter turns on while the scanner is active, it restarts the scan; when it
 * turns off with reenableBluetooth set, it clears the flag and calls enable once.
 */
package net.pelvevik.android.ips;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import util.StringCipher;

final class BluetoothStateReceiver extends BroadcastReceiver {

	final BleScanner scanner;

	BluetoothStateReceiver(BleScanner scanner) {
		this.scanner = scanner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals(StringCipher.decode(""))) {

			// ERROR as the default means a missing extra matches neither case.
			final int state = intent.getIntExtra(StringCipher.decode(""), BluetoothAdapter.ERROR);
			switch (state) {
				case BluetoothAdapter.STATE_ON:

					if (scanner.scanning) {
						scanner.shutdown();
						scanner.start();
					}
					break;

				case BluetoothAdapter.STATE_OFF:

					if (scanner.reenableBluetooth) {
						scanner.reenableBluetooth = false;
						try {
							scanner.adapter.enable();
						} catch (Exception e) {
							Log.e(StringCipher.decode(""),
									StringCipher.decode(""), e);
						}
					}
					break;
			}
		}
	}
}
