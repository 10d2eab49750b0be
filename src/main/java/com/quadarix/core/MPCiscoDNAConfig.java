package com.quadarix.core;

public class MPCiscoDNAConfig implements MPPositionProviderConfig {
    @JsonKey.FieldAlias("ciscoDnaSpaceTenantId")
    private String tenantId;

    @JsonKey.FieldAlias("priority")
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
