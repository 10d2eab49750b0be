package com.quadarix.core;

/**
 * A source of the user's position (set by the app), which the SDK listens to.
 */
public interface MPPositionProvider {

    void addOnPositionUpdateListener(OnPositionUpdateListener listener);

    void removeOnPositionUpdateListener(OnPositionUpdateListener listener);

    MPPositionResultInterface getLatestPosition();
}
