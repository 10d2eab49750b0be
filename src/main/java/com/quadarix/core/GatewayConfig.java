package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

/**
 * Class that defines the API gateway setup.
 *
 *  @hide internal class
 */
class GatewayConfig
{
    @SerializedName("backendUrls")
    private String[] backendUrls;

    @SerializedName("sessionToken")
    private String sessionToken;

    @SerializedName("authRequired")
    private boolean authRequired;

    @SerializedName("authIssuer")
    private String authIssuer;

    @SerializedName("authClients")
    private List<Object> authClients;

    /**
     * Gets the collection of backend API URLs.
     * @return Collection of backend URLs.
     */
    String[] getBackendUrls() {
        return backendUrls;
    }

    /**
     * Gets the primary backend API URL.
     * @return The primary backend API URL.
     */
    String getPrimaryBackendUrl() {
        // Primary means the first entry. The array must hold at least one URL or this throws.
        return backendUrls[0];
    }

    /**
     * Gets the authentication settings for backend API requests.
     * @return Settings for authentication.
     */
    MPAuthDetails toAuthDetails() {
        // A new object is built on each call from the three auth fields. The session token and
        // backend URLs are not part of it.
        MPAuthDetails authDetails = new MPAuthDetails();

        authDetails.setAuthClients(authClients);
        authDetails.setAuthIssuer(authIssuer);
        authDetails.setAuthRequired(authRequired);

        return authDetails;
    }

    /**
     * Returns the session token provided by the gateway configuration.
     *
     * @return Session token provided by MPGateway.
     */
    String getSessionToken() {
        return sessionToken;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MPGateway{");
        sb.append("mBackendUrls=").append(Arrays.toString(backendUrls));
        sb.append(", mSessionToken='").append(sessionToken).append('\'');
        sb.append('}');
        return sb.toString();
    }

    void setBackendUrls(String[] backendUrls) {
        // The array is stored as passed, not copied.
        this.backendUrls = backendUrls;
    }
}
