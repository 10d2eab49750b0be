/*
 * Delivers a list of location lists together with an error value in one call.
 */
package com.quadarix.core;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.*;

public interface OnLocationListsReadyListener {
    void onLocationsReady(List<List<MPLocation>> locations, MIError error);
}
