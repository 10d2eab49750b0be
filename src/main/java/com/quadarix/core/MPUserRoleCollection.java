/*
 * Copies the given user role list at construction, so later changes to the caller's list do not
 * show here; a null list makes the constructor throw.
 */
package com.quadarix.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The user roles of a solution.
 */
public class MPUserRoleCollection {

    private final List<MPUserRole> userRoles;

    MPUserRoleCollection(List<MPUserRole> userRoles) {
        this.userRoles = new ArrayList<>(userRoles);
    }

    public List<MPUserRole> getUserRoles() {
        return userRoles;
    }
}
