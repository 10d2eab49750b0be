/*
 * Holds a position-provider configuration read from JSON by Gson field names, with a floor mapping
 * keyed by floor index as text, and a priority.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import java.util.Map;


public class MPIndoorAtlasConfig implements MPPositionProviderConfig {

    @SerializedName("key")
    private String key;
    @SerializedName("secret")
    private String secret;
    @SerializedName("floorMapping")
    private Map<String, Integer> floorMapping;
    @SerializedName("priority")
    private Integer priority;

    public String getKey() {
        return key;
    }

    public Integer getMappedFloorIndex(int index) {
        // Map keys are strings, so index 3 is looked up as "3"; a missing map or key yields null.
        String strIndex = String.valueOf(index);
        return (floorMapping != null && floorMapping.containsKey(strIndex)) ? floorMapping.get(strIndex) : null;
    }

    @Override
    public int getPriority() {
        // An absent priority reports Integer.MAX_VALUE.
        return priority != null ? priority : Integer.MAX_VALUE;
    }

    public String getSecret() {
        return secret;
    }
}
