/*
 * Decides whether network downloads may happen. A static flag set through setDownloadAllowed is
 * checked first, and isOnline then asks the Android ConnectivityManager whether the active network
 * uses WiFi, cellular, ethernet or Bluetooth transport. The flag is shared process-wide by every
 * caller of these static methods.
 */
package com.quadarix.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

class NetworkUtils {

    final static String LOG_TAG = ScopingQueue.class.getSimpleName();

    /**
     * Starts as true, so downloads are allowed until setDownloadAllowed(false) is called.
     */
    private static boolean downloadAllowed = true;

    /**
     * Sets the allowance for downloading data files from the web environment.
     */
    static void setDownloadAllowed(boolean shoudDownload) {
        downloadAllowed = shoudDownload;
    }

    /**
     * Checks if the device has a data connection via WiFi, cellular, ethernet or bluetooth.
     * Always false when downloading data is not allowed through setDownloadAllowed.
     * @return The internet connection status.
     */
    static boolean isOnline() {
        // When downloads are disallowed the method reports offline without touching the system
        // service, and logs the refusal only in developer mode.
        if (!downloadAllowed) {
            if (MPDebugLog.isDeveloperMode()) {
                MPDebugLog.LogD(LOG_TAG, "\nisOnline(): online check invoked but denied because QuadaRix.sIsAllowedToDownloadData is set to FALSE\n");
            }
            return false;
        }

        boolean isOnline = false;

        try {
            final Context context = QuadaRix.getContextOrNull();
            // A null context leaves isOnline false, so the method reports offline.
            if (context != null) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                Network net = manager.getActiveNetwork();
                // No active network means offline, regardless of capabilities.
                if(net == null)
                    return false;

                NetworkCapabilities capabilities = manager.getNetworkCapabilities(net);
                // Capabilities can be null for a network that is no longer active, which is also
                // treated as offline.
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                        isOnline = true;
                    }
                }
            }
        } catch (Exception e) {
            if (MPDebugLog.isDeveloperMode()) {
                MPDebugLog.LogE("", "Failed network availability checking!");
            }
            return false;
        }

        return isOnline;
    }

    static boolean isDownloadAllowed() {
        return downloadAllowed;
    }

}
