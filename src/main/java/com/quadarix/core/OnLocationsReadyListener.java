/*
 * Delivers one flat list of locations together with an error value in one call.
 */
package com.quadarix.core;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.*;

public interface OnLocationsReadyListener {
    void onLocationsReady(List<MPLocation> locations, MIError error);
}
