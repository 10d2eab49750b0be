package com.quadarix.core;

public class MPNetworkOptions {

    private int connectionTimeout = 10000;

    private int readTimeout = 10000;

    private MPNetworkOptions() {
    }

    int getConnectionTimeout() {
        return this.connectionTimeout;
    }

    int getReadTimeout() {
        return this.readTimeout;
    }

    public static class Builder {

        /**
         * These fields start at 0, not at the 10000 defaults. build() always copies them, so any
         * timeout not set on the Builder becomes 0.
         */
        private int connectionTimeout;

        private int readTimeout;

        public MPNetworkOptions build() {
            MPNetworkOptions mpNetworkOptions = new MPNetworkOptions();
            mpNetworkOptions.connectionTimeout = connectionTimeout;
            mpNetworkOptions.readTimeout = readTimeout;
            return mpNetworkOptions;
        }

        public Builder setConnectionTimeout(int connectionTimeout) {
            this.connectionTimeout = connectionTimeout;
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }
    }
}
