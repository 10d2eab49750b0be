package com.quadarix.core;

/**
 * Settings of a position provider.
 */
public interface MPPositionProviderConfig {

    int getPriority();
}
