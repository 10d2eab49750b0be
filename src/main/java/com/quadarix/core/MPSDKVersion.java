package com.quadarix.core;

/**
 * A static class being able to get the QuadaRix SDK version as a String or int
 *
 */
public class MPSDKVersion {
    /**
     * Returns the SDK version as a string.
     * @return The SDK version in standard semantic verisioning format
     */
    public static String getSDKVersion(){
        // Fixed string returned as-is; the numeric code below is maintained separately.
        return "4.0.0";
    }

    /**
     * Returns the SDK version as a numeric code.
     * @return numeric representation of the SDK version.
     */
    public static int getSDKVersionCode(){
        // Fixed numeric code, not derived from the version string.
        return 523;
    }
}
