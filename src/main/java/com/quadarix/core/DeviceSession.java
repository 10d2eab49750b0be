package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import android.content.Context;
import android.os.Build;

import java.util.UUID;

/**
 * Device and session metadata serialized under the SerializedName aliases. Device fields are fixed at
 * construction, and session fields are set by startSession and endSession.
 */
class DeviceSession {

    @SerializedName(value="deviceUserAgent")
    private final String deviceUserAgent = "unknown";

    @SerializedName(value="deviceOperatingSystem")
    private String deviceOperatingSystem = "android";

    @SerializedName(value="component")
    private final String component = "android SDK";
    @SerializedName(value="componentVersion")
    private final String componentVersion = MPSDKVersion.getSDKVersion();

    /**
     * Holds Build.DEVICE, not Build.MODEL; the brand comes from Build.MANUFACTURER.
     */
    @SerializedName(value="deviceModel")
    private final String deviceModel = Build.DEVICE;
    @SerializedName(value="deviceBrand")
    private final String deviceBrand = Build.MANUFACTURER;
    @SerializedName(value="deviceType")
    private final String deviceType;
    @SerializedName(value="deviceOSVersion")
    private final String deviceOsVersion;
    @SerializedName(value="applicationName")
    private final String applicationName;

    @SerializedName(value="sessionStart")
    private String sessionStart;
    @SerializedName(value="sessionEnd")
    private String sessionEnd;

    @SerializedName(value="sessionId")
    private String sessionId;

    DeviceSession(Context context) {
        this.deviceType = FormatUtils.isTabletLayout(context) ? "tablet" : "mobile";
        // The API level as a string, e.g. "33", not the release name.
        this.deviceOsVersion = String.valueOf(Build.VERSION.SDK_INT);
        this.applicationName = context.getPackageName();
    }

    // Marks the session start and assigns a new session ID.
    void startSession() {
        // Calling this again starts a new session with a fresh ID and clears an earlier
        // sessionEnd.
        this.sessionStart = HttpDateFormatter.formatNowUtc();
        this.sessionEnd = null;
        this.sessionId = UUID.randomUUID().toString();
    }

    /**
     * Stamps only the end time; the start time and ID are kept.
     */
    void endSession() {
        this.sessionEnd = HttpDateFormatter.formatNowUtc();
    }
}
