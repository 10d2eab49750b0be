/*
 * Camera events reported to MPCameraEventListener: how a move started, its progress, and how it
 * ended.
 */
package com.quadarix.core.models;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.*;

public enum MPCameraEvent {
    MOVE_STARTED_GESTURE, MOVE_STARTED_API_ANIMATION, MOVE_STARTED_DEVELOPER_ANIMATION, ON_MOVE, MOVE_CANCELLED, IDLE, FINISHED, CANCELLED;
}
