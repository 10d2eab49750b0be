/*
 * Gets one MPVenue; MapControlCallbacks.findVenueAtCameraTarget takes this listener.
 */
package com.quadarix.core;

public interface OnVenueFoundAtCameraTargetListener {

    void onVenueFoundAtCameraTargetListener(MPVenue venue);
}
