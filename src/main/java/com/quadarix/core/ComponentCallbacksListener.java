/*
 * Reacts to device configuration changes by logging them in developer mode and asking the app
 * lifecycle to refresh its density. The low-memory and trim-memory callbacks do nothing.
 */
package com.quadarix.core;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

/** Listener that handles configuration changes and dispatches them to the app lifecycle */
class ComponentCallbacksListener implements ComponentCallbacks2 {
    public ComponentCallbacksListener() {}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogI("QuadaRix", "EXTERNAL EVENT - onApplicationConfigurationChanged: " + newConfig);
        }
        // A null configuration is still logged, but the density refresh is skipped.
        if (newConfig != null) {
            QuadaRix.getInstance().appLifecycle.refreshDensity();
        }
    }

    @Override
    public void onLowMemory() {}

    @Override
    public void onTrimMemory(int level) {}
}
