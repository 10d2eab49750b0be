/*
 * Keeps three string settings in one private SharedPreferences file, with an in-memory copy of
 * each: a saved Heartbeat state, an API key and a device id. Setters update the field and write
 * through to the file. Getters read the file only while the field is null and then cache the
 * result, so a key that is missing is read again on every call.
 */
package net.pelvevik.android.core;

import android.content.Context;
import android.content.SharedPreferences;

import model.Beacon;
import app.service.Heartbeat;
import app.service.Measurement;

// Stores and fetches data to and from shared preferences
final class SettingsStore {

    private String savedState;
    private String apiKey;
    private String deviceId;

    /**
     * Mode 0 is Context.MODE_PRIVATE; apply() updates the in-memory preferences at once and writes
     * them to disk in the background.
     */
    private void removePref(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Beacon.decode(""), 0).edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Returns null when the key is absent, which leaves the calling getter's cache empty.
     */
    private String readPref(Context context, String key) {
        return context.getSharedPreferences(Measurement.xorDecode(""), 0)
                .getString(key, null);
    }

    private void writePref(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Beacon.decode(""), 0).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Stored as its toString form, so Heartbeat.parse in getSavedState has to accept that text
     * back.
     */
    public void setSavedState(Context context, Heartbeat savedState) {
        this.savedState = savedState.toString();
        writePref(context, Beacon.decode(""), this.savedState);
    }

    public Heartbeat getSavedState(Context context) {
        if (savedState == null) {
            savedState = readPref(context, Measurement.xorDecode(""));
        }
        return Heartbeat.parse(savedState);
    }

    public void clearSavedState(Context context) {
        removePref(context, Measurement.xorDecode(""));
    }

    public void setApiKey(Context context, String apiKey) {
        this.apiKey = apiKey;
        writePref(context, Beacon.decode(""), apiKey);
    }

    public String getApiKey(Context context) {
        if (apiKey == null) {
            apiKey = readPref(context, Measurement.xorDecode(""));
        }
        return apiKey;
    }

    public void clearApiKey(Context context) {
        apiKey = null;
        removePref(context, Beacon.decode(""));
    }

    public void setDeviceId(Context context, String deviceId) {
        this.deviceId = deviceId;
        writePref(context, Beacon.decode(""), deviceId);
    }

    /**
     * Bypasses the cached field and reads the file on every call.
     */
    public String getDeviceIdFromPrefs(Context context) {
        return readPref(context, Beacon.decode(""));
    }

    public String getDeviceId(Context context) {
        if (deviceId == null) {
            deviceId = readPref(context, Measurement.xorDecode(""));
        }
        return deviceId;
    }

}
