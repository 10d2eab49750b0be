/*
 * Callback given a location source's status together with that source's integer id.
 */
package com.quadarix.core;

public interface MPLocationSourceOnStatusChangedListener {

    void onStatusChanged(MPLocationSourceStatus status, int sourceId);
}
