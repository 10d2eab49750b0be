/*
 * Single-method callback handed one MPLocation that carries a live update.
 */
package com.quadarix.core;

public interface OnLiveLocationUpdateListener {

    void onLocationReceivedLiveUpdate(MPLocation location);
}
