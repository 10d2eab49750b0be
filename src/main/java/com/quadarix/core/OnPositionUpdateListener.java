/*
 * Registered through MPPositionProvider.addOnPositionUpdateListener; it gets each position result,
 * and a provider reference on failure or when positioning starts.
 */
package com.quadarix.core;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.*;

public interface OnPositionUpdateListener {
    void onPositionUpdate(MPPositionResultInterface positionResult);

    void onPositionFailed(MPPositionProvider provider);

    void onPositioningStarted(MPPositionProvider provider);
}
