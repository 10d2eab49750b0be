package com.quadarix.core;

/**
 * A set of bit flags; setFlag and clearFlag take a mask of one or more bits.
 */
class DeviceStorage {

    private int flags;

    synchronized void setFlag(int mask) {
        flags |= mask;
    }

    synchronized void clearFlag(int mask) {
        flags &= ~mask;
    }

    /**
     * True when every bit of the mask is set.
     */
    synchronized boolean hasFlag(int mask) {
        return (flags & mask) == mask;
    }
}
