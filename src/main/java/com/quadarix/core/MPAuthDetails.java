/*
 * Holds a solution gateway's auth clients, issuer and required flag; setters are package-private
 * so only com.quadarix.core code fills it, getters are public, and the client list is kept by
 * reference.
 */
package com.quadarix.core;

import java.util.List;

/**
 * The authentication settings of a solution's gateway.
 */
public class MPAuthDetails {

    private List<Object> authClients;
    private String authIssuer;
    private boolean authRequired;

    void setAuthClients(List<Object> authClients) { this.authClients = authClients; }

    void setAuthIssuer(String authIssuer) { this.authIssuer = authIssuer; }

    void setAuthRequired(boolean authRequired) { this.authRequired = authRequired; }

    public List<Object> getAuthClients() { return authClients; }

    public String getAuthIssuer() { return authIssuer; }

    public boolean isAuthRequired() { return authRequired; }
}
