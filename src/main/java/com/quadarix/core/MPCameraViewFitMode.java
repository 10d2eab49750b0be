/*
 * Three constants that MPIRouteRenderer.moveCamera takes as its fit mode.
 */
package com.quadarix.core;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.*;

public enum MPCameraViewFitMode {
    NORTH_ALIGNED, FIRST_STEP_ALIGNED, START_TO_END_ALIGNED;
}
