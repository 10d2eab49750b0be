/*
 * Forwards Bluetooth LE scan results to the owning BleScanner: single results only when they carry
 * a scan record, batched results as they come. A failed scan is logged with its code. A
 * registration failure also switches the adapter off.
 */
package net.pelvevik.android.ips;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.util.Log;

import util.StringCodec;

import java.util.List;

final class BleScanCallback extends ScanCallback {

    final BleScanner scanner;

    BleScanCallback(BleScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        if (result != null && result.getScanRecord() != null) {
            scanner.onScanResult(result);
        }
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        for (ScanResult result : results) {
            scanner.onScanResult(result);
        }
    }

    @Override
    public void onScanFailed(int errorCode) {
        Log.e(StringCodec.decode(""), StepTracker.unmaskText("") + errorCode);

        if (errorCode == ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED) {
            try {
                // The flag is raised before disable() and lowered again if that call throws, so it
                // stays set only after a disable request went through.
                scanner.reenableBluetooth = true;
                scanner.adapter.disable();
            } catch (Exception ex) {
                scanner.reenableBluetooth = false;
                Log.e(StringCodec.decode(""), StepTracker.unmaskText(""), ex);
            }
        }
    }
}
