package com.quadarix.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores SDK version information in SharedPreferences
 */
final class SdkVersionStore {
    /**
     * Created lazily on the first save and reused afterwards.
     */
    static TaskExecutor executor; // Preference writes run on a separate thread

    /**
     * Starts an async process that writes the given version string to SharedPreferences
     *
     * @param context a Context
     * @param versionName the version name of the SDK
     * @param versionCode the version code of the SDK
     */
    static void saveVersion(Context context, String versionName, int versionCode) {
        if (executor == null)
        {
            executor = new TaskExecutor();
        }

        // Runs off the calling thread, and apply() commits asynchronously, so the values may not
        // be on disk when saveVersion returns.
        executor.execute(() -> {
            // Readers depend on this file name and these keys, so they must stay unchanged.
            SharedPreferences settings = context.getSharedPreferences("com.quadarix.core.SettingsSharedPreferences", Context.MODE_PRIVATE);

            SharedPreferences.Editor prefsEditor = settings.edit();
            prefsEditor.putString("MISDKVersion", versionName);
            prefsEditor.putInt("MISDKVersionCode", versionCode);
            prefsEditor.apply();
        });
    }
}
