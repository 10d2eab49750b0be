package com.quadarix.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The user roles applied in this session; locations and routes are fetched for them.
 */
final class AppliedUserRoles {

    private static final AppliedUserRoles INSTANCE = new AppliedUserRoles();

    private List<MPUserRole> roles = new ArrayList<>();

    private AppliedUserRoles() { }

    static AppliedUserRoles getInstance() {
        return INSTANCE;
    }

    synchronized void setRoles(List<MPUserRole> roles) {
        this.roles = roles != null ? new ArrayList<>(roles) : new ArrayList<>();
    }

    synchronized List<MPUserRole> getRoles() {
        return new ArrayList<>(roles);
    }
}
