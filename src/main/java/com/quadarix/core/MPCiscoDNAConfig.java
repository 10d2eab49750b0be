package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

public class MPCiscoDNAConfig implements MPPositionProviderConfig {
    @SerializedName("ciscoDnaSpaceTenantId")
    private String tenantId;

    @SerializedName("priority")
    private Integer priority;

    /**
     * Priority setting for this position provider configuration.
     * @return the configured priority, or Integer.MAX_VALUE if none is set.
     */
    @Override
    public int getPriority() {
        // An unset priority reads as the largest possible int.
        return priority != null ? priority.intValue() : Integer.MAX_VALUE;
    }

    public String getTenantId() {
        return tenantId;
    }
}
