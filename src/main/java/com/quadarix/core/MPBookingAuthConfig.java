/*
 * Holds the authorization values sent with booking requests. A nested Builder collects the values,
 * and build passes the builder to the private constructor, which copies each value into a final
 * field. After that the values can only be read. Any value never set on the builder stays null.
 */
package com.quadarix.core;

import java.util.Map;

/**
 * The user authorization sent with booking requests: an access token, an optional provider
 * tenant id and optional custom headers.
 */
public class MPBookingAuthConfig {

    private final String accessToken;
    private final String providerTenantId;
    private final Map<String, String> customHeaders;

    private MPBookingAuthConfig(Builder builder) {
        accessToken = builder.accessToken;
        providerTenantId = builder.providerTenantId;
        // Only the map reference is stored, not a copy, so later changes to the caller's map show
        // through getCustomHeaders.
        customHeaders = builder.customHeaders;
    }

    public String getAccessToken() { return accessToken; }

    public String getProviderTenantId() { return providerTenantId; }

    public Map<String, String> getCustomHeaders() { return customHeaders; }

    public static class Builder {
        private String accessToken;
        private String providerTenantId;
        private Map<String, String> customHeaders;

        public Builder setAccessToken(String accessToken) { this.accessToken = accessToken; return this; }

        public Builder setProviderTenantId(String providerTenantId) { this.providerTenantId = providerTenantId; return this; }

        public Builder setCustomHeaders(Map<String, String> customHeaders) { this.customHeaders = customHeaders; return this; }

        /**
         * Each call reads the builder's current values, so one builder can produce several
         * configs.
         */
        public MPBookingAuthConfig build() { return new MPBookingAuthConfig(this); }
    }
}
