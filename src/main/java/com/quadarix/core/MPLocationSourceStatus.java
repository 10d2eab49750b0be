/*
 * Four location source states, each holding a label that toString returns; every label matches its
 * constant's name, so toString and name() give the same text.
 */
package com.quadarix.core;

import com.mapspeople.micommon.MILocationSourceStatus;

public enum MPLocationSourceStatus {
    NOT_INITIALIZED(MILocationSourceStatus.NOT_INITIALIZED.ordinal(), "NOT_INITIALIZED"),
    INITIALISING(MILocationSourceStatus.INITIALISING.ordinal(), "INITIALISING"),
    AVAILABLE(MILocationSourceStatus.AVAILABLE.ordinal(), "AVAILABLE"),
    UNAVAILABLE(MILocationSourceStatus.UNAVAILABLE.ordinal(), "UNAVAILABLE");

    private final String label;

    MPLocationSourceStatus(int status, String name) {
        label = name;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
