package com.quadarix.core;

public class MPNetworkOptions {

    private int connectionTimeout = 10000;

    private int readTimeout = 10000;

    private String baseUrl;

    private MPNetworkOptions() {
    }

    int getConnectionTimeout() {
        return this.connectionTimeout;
    }

    int getReadTimeout() {
        return this.readTimeout;
    }

    /**
     * Scheme, host, port and path prefix that every SDK request is sent to instead of its own, or null.
     */
    String getBaseUrl() {
        return this.baseUrl;
    }

    public static class Builder {

        /**
         * These fields start at the 10000 defaults. build() always copies them, so any
         * timeout not set on the Builder keeps its default.
         */
        private int connectionTimeout = 10000;

        private int readTimeout = 10000;

        private String baseUrl;

        public MPNetworkOptions build() {
            MPNetworkOptions mpNetworkOptions = new MPNetworkOptions();
            mpNetworkOptions.connectionTimeout = connectionTimeout;
            mpNetworkOptions.readTimeout = readTimeout;
            mpNetworkOptions.baseUrl = baseUrl;
            return mpNetworkOptions;
        }

        public Builder setConnectionTimeout(int connectionTimeout) {
            this.connectionTimeout = connectionTimeout;
            return this;
        }

        /**
         * Sends every request of the SDK to this scheme, host and port, its path put before the
         * request's own (e.g. "http://127.0.0.1:8089/maps"), keeping the query; for a backend other
         * than the public one.
         */
        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }
    }
}
