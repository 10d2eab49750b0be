/*
 * Reorders the configured backend URLs by measured latency. sortUrls starts a separate probe chain
 * for each URL. Each chain calls ScopingQueue.measureLatency again and again, adding every time to
 * that URL's KeyedTally, until the tally's count passes 3. When a chain ends, its tally joins the
 * shared urlStats list. The chain that brings the list up to the full URL count sorts it with
 * KeyedTally.compareByTotal, writes the new order back into the config and fires the caller's
 * callback with null.
 */
package com.quadarix.core;

import com.quadarix.core.errors.MIError;

import java.util.ArrayList;
import java.util.Collections;

class BackendSelector {
    static void sortUrls(GatewayConfig config, OnResultReadyListener callback) {
        if(MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogI("BackendSelector", "Sorting MPGateway urls");
        }
        final int urlCount = config.getBackendUrls().length;
        final ArrayList<KeyedTally> urlStats = new ArrayList<>(urlCount);

        for (final String url: config.getBackendUrls() ) {
            KeyedTally urlStat = new KeyedTally(url);
            // Each lambda captures its own urlStat, so the chains for different URLs never share a
            // tally.
            checkUrl(urlStat, error -> onUrlChecked(urlStats, urlStat, urlCount ,config, callback,error));
        }
    }

    private static void onUrlChecked(ArrayList<KeyedTally> urlStats, KeyedTally urlStat, int urlCount, GatewayConfig config, OnResultReadyListener callback, MIError error) {
        urlStats.add(urlStat);
        // Only the chain that completes the list gets past this size check, so the sort and the
        // callback run once, after every URL has finished probing.
        if (urlStats.size() == urlCount) {

            applySortedUrls(urlStats, config, callback);
        }
    }

    private static void checkUrl(KeyedTally urlStat, OnResultReadyListener callback) {
        // Probing continues while the tally's count is 3 or less. Once the count passes 3, the
        // chain ends by calling back with null, which routes into onUrlChecked for this URL.
        if (urlStat.getCount() <= 3) {
            ScopingQueue.measureLatency(urlStat.getKey(), (time) -> onLatencyMeasured(urlStat, callback, time));
        } else {
            callback.onResultReady(null);
        }
    }

    private static void onLatencyMeasured(KeyedTally urlStat, OnResultReadyListener callback, int time) {
        urlStat.add(time);
        checkUrl(urlStat, callback);
    }

    private static void applySortedUrls(ArrayList<KeyedTally> urlStats, GatewayConfig config, OnResultReadyListener callback) {
        // compareByTotal alone decides the order. The shared list is sorted in place before its
        // keys are copied out.
        Collections.sort(urlStats, KeyedTally::compareByTotal);

        String[] sortedUrls = new String[urlStats.size()];
        for (int i = 0; i < urlStats.size(); i++) {
            sortedUrls[i] = urlStats.get(i).getKey();
        }
        // The config's URL array is replaced with a new one rather than edited.
        config.setBackendUrls(sortedUrls);
        if(MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogI("BackendSelector", "Finished sorting urls");
        }
        callback.onResultReady(null);
    }
}
