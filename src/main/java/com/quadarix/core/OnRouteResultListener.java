/*
 * Gets an MPRoute and an error; MPDirectionsServiceExternalInterface.query reports through it.
 */
package com.quadarix.core;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.*;

public interface OnRouteResultListener {
    void onRouteResult(MPRoute route, MIError error);
}
