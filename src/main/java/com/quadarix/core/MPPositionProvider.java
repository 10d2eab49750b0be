package com.quadarix.core;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.*;
import android.Manifest;

public interface MPPositionProvider {
    String[] getRequiredPermissions();

    boolean isPSEnabled();

    void startPositioning(String arg);

    void stopPositioning(String arg);

    boolean isRunning();

    void addOnPositionUpdateListener(OnPositionUpdateListener listener);

    void removeOnPositionUpdateListener(OnPositionUpdateListener listener);

    void setProviderId(String id);

    String getProviderId();

    MPPositionResultInterface getLatestPosition();

    void startPositioningAfter(int millis, String arg);

    void terminate();
}
