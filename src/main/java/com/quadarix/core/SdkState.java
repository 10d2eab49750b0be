/*
 * Maps the numeric SDK state codes -1 to 7 to constant-style names, for logging in developer mode
 * only.
 */
package com.quadarix.core;

/**
 * @exclude
 */
class SdkState {
    static String describeState(int state) {
        // Outside developer mode, and for any code outside -1 to 7, the result is an empty string,
        // so callers cannot use it to tell states apart then.
        if (MPDebugLog.isDeveloperMode()) {
            switch (state) {
                case 0:
                    return "STATE_NOT_INITIALIZED";
                case 1:
                    return "STATE_INITIALIZING";
                case 2:
                    return "STATE_INITIALIZING_RESOLVING_GATEWAY";
                case 3:
                    return "STATE_INITIALIZING_RESOLVING_GATEWAY_SYNCC";
                case 4:
                    return "STATE_NO_DATA_SYNCHRONIZED";
                case 5:
                    return "STATE_APPUSERROLES_SYNCHRONIZING";
                case 6:
                    return "STATE_DATA_SYNCHRONIZING";
                case 7:
                    return "STATE_READY";
                case -1:
                    return "STATE_DATA_SYNCHRONIZATION_ERROR";
            }
        }
        return "";
    }
}
