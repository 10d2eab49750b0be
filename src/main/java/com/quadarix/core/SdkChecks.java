/*
 * Static guards run before SDK work: initialization, argument and thread checks. Most throw only
 * when MPDebugLog is in developer mode; otherwise they report by returning false or let the call
 * continue. ensureInitializedOrCallback never throws and reports through its callback instead.
 */
package com.quadarix.core;

import android.os.Looper;

import com.quadarix.core.errors.QuadaRixException;

class SdkChecks {
    static boolean checkArgument(boolean condition, Object message) {
        // Outside developer mode the condition is returned as is; in developer mode a false
        // condition throws with String.valueOf(message), so a null message reads "null".
        if (!MPDebugLog.isDeveloperMode() || condition) {
            return condition;
        }
        throw new IllegalArgumentException(String.valueOf(message));
    }

    static boolean requireInitialized() {
        // A missing instance and an uninitialized state are treated alike.
        if (QuadaRix.instance == null || !QuadaRix.isInitializedState()) {
            if (MPDebugLog.isDeveloperMode()) {
                throw new QuadaRixException(MPDebugLog.GENERAL_TAG + " -  QuadaRix SDK hasn't been initialized");
            }
            return false;
        }
        return true;
    }

    static void checkLocationOrRenderThread() {
        if (!MPDebugLog.isDeveloperMode() || ThreadManager.isLocationThread() || ThreadManager.isRenderThread()) {
            return;
        }
        // This line is reached only in developer mode, so the message always includes the thread
        // name and the main-looper check.
        throw new IllegalStateException("Not on the SDK Location Service or render thread: " + (MPDebugLog.isDeveloperMode() ? "Thread Name: " + Thread.currentThread().getName() + ", isMain: " + (Looper.myLooper() == Looper.getMainLooper()) : ""));
    }

    static void checkMainThread() {
        if (!MPDebugLog.isDeveloperMode() || ThreadManager.isUiThread()) {
            return;
        }
        throw new IllegalStateException("Not on the main thread");
    }

    static boolean isSdkInitialized() {
        return QuadaRix.instance != null && QuadaRix.hasFailedInitialization();
    }

    static boolean ensureInitializedOrCallback(ActionCallback errorCallback) {
        if (QuadaRix.instance == null || !QuadaRix.isInitializedState()) {
            // The callback runs synchronously before false is returned.
            errorCallback.onAction();
            return false;
        }
        return true;
    }

    static boolean ensureInitializedOrThrow(String message) {
        if (QuadaRix.instance == null || !QuadaRix.isInitializedState()) {
            if (MPDebugLog.isDeveloperMode()) {
                // The message is appended directly after GENERAL_TAG with no separator.
                throw new QuadaRixException(MPDebugLog.GENERAL_TAG + message);
            }
            return false;
        }
        return true;
    }

    interface ActionCallback {
        void onAction();
    }
}
